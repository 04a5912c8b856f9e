/*
 * Lists the units of one product in a RecyclerView, one row per entry of the product's Birimler
 * list, each showing its Tanim. The adapter keeps a reference to the product and reads Birimler at
 * bind and count time without copying it, so positions follow whatever that list holds when the
 * view binds. A caller that changes the list must notify the adapter. A tap on a unit's text
 * passes that unit's ErpId to the listener set by setOnClickListener, and does nothing while no
 * listener is set.
 */
package com.pridatix.retrouzaktartimterminali.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrouzaktartimterminali.Models.UrunBirimModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;
import com.pridatix.retrouzaktartimterminali.R;

/**
 * The units of one product. A tapped unit hands its ErpId to the listener.
 */
public class BirimAdapter extends RecyclerView.Adapter<BirimAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int birimId);
    }

    private final LayoutInflater inflater;
    private final UrunModel urunModel;
    /**
     * Read when the tap happens, not at bind time, so a listener set after binding still receives
     * taps.
     */
    private OnItemClickListener mlistener;

    public BirimAdapter(Context context, UrunModel urunModel) {
        this.inflater = LayoutInflater.from(context);
        this.urunModel = urunModel;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mlistener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rsyc_birim_list_gorunum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes Birimler directly, and getItemCount counts the same list, so bound
        // positions stay in range.
        UrunBirimModel birim = urunModel.Birimler.get(position);
        holder.txtBirimAdi.setText(birim.Tanim);
        // The click is attached to the text view, not itemView. The ErpId is captured on each
        // bind, so a recycled holder reports the unit it now shows.
        holder.txtBirimAdi.setOnClickListener(v -> {
            if (mlistener != null)
                mlistener.onItemClick(birim.ErpId);
        });
    }

    @Override
    public int getItemCount() {
        return urunModel.Birimler.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtBirimAdi;

        ViewHolder(View view) {
            super(view);
            txtBirimAdi = view.findViewById(R.id.rsyc_birim_list_gorunum_txtBirimAdi);
        }
    }
}
