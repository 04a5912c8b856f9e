/*
 * Shows the app's cached products in a RecyclerView, narrowed by a name filter. setData takes the
 * full list from the app's ApiService into urunList and then reapplies the last filter. Reapplying
 * the filter rebuilds gorunenList and notifies the view, and binding and counting read only
 * gorunenList. The filter text is kept, so a reload preserves the current search. A tap on a row
 * hands the whole UrunModel to the listener.
 */
package com.pridatix.retrouzaktartimterminali.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrouzaktartimterminali.App;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;
import com.pridatix.retrouzaktartimterminali.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The products of the app's ApiService, filtered by name.
 */
public class UrunAdapter extends RecyclerView.Adapter<UrunAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(UrunModel urunModel);
    }

    private final App app;
    /**
     * The full list as last returned by the service; every setData replaces it rather than merging
     * into it.
     */
    private List<UrunModel> urunList;
    /**
     * Final and refilled in place, so counting and binding always work from the same list object.
     */
    private final List<UrunModel> gorunenList = new ArrayList<>();
    /**
     * Starts empty so the constructor's first setData shows every product.
     */
    private String filter = "";
    private OnItemClickListener mlistener;

    public UrunAdapter(Context context) {
        this.app = (App) context.getApplicationContext();
        // Loads from the cache without a new request, so the list can appear at once.
        setData(false);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mlistener = listener;
    }

    /**
     * Reloads the list from the ApiService's cache; with isRequest it also asks the service again,
     * whose answer replaces the cache later.
     */
    public void setData(boolean isRequest) {
        urunList = app.getApiServisi().getUrunList(isRequest);
        setFilter(filter);
    }

    /**
     * Shows the products whose name contains the text, ignoring case. "" shows all.
     */
    public void setFilter(String text) {
        filter = text;
        // Both sides are lowercased with the default locale, so typing "ar" matches "Armut".
        String aranan = text.toLowerCase(Locale.getDefault());
        gorunenList.clear();
        for (UrunModel item : urunList) {
            if (item.UrunAdi.toLowerCase(Locale.getDefault()).contains(aranan))
                gorunenList.add(item);
        }
        // A full refresh, because the visible set can shrink or grow in any way.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rsyc_urun_list_gorunum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UrunModel urunModel = gorunenList.get(position);
        holder.txtUrunAdi.setText(urunModel.UrunAdi);
        holder.txtAciklama.setText(urunModel.Aciklama);
        holder.itemView.setOnClickListener(v -> {
            if (mlistener != null)
                mlistener.onItemClick(urunModel);
        });
    }

    @Override
    public int getItemCount() {
        return gorunenList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtUrunAdi;
        final TextView txtAciklama;

        ViewHolder(View view) {
            super(view);
            txtUrunAdi = view.findViewById(R.id.rsyc_urun_list_gorunum_txtUrunAdi);
            txtAciklama = view.findViewById(R.id.rsyc_urun_list_gorunum_txtAciklama);
        }
    }
}
