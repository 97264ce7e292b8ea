/*
 * Displays a list of SignatureTag entries as thumbnail rows in a RecyclerView and reports a tap on
 * a row to an ItemSelectListener. The RecyclerView first calls onCreateViewHolder, which inflates
 * a row and gives it the theme's selectable background. It then calls onBindViewHolder, which
 * loads the entry's path into that row's image, wires the click area and plays a one-time entrance
 * animation. The list passed to the constructor is kept as given and is read on every bind and
 * count.
 */
package com.belneren.signaturecreator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belneren.signaturecreator.R;
import com.belneren.signaturecreator.listener.ItemSelectListener;
import com.belneren.signaturecreator.model.SignatureTag;
import com.belneren.signaturecreator.util.ImageUtils;

import java.util.List;

/**
 * A class which acts like a bridge between gallery items displays
 * and relative UI events
 */
public class GalleryAdapter extends RecyclerView.Adapter {
    private static final String TAG = "b";

    private final TypedValue typedValue = new TypedValue();
    /**
     * Resource id of the theme's selectableItemBackground, resolved once in the constructor. If
     * the attribute does not resolve, the TypedValue is left untouched, so this stays 0 and rows
     * get no background.
     */
    private int backgroundRes;
    private Context context;
    private List<SignatureTag> galleryItems;
    private ItemSelectListener listener;

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final View clickArea;
        public final ProgressBar progressBar;
        public final ImageView thumbnailView;

        /**
         * Entry currently bound to this holder. It is replaced on every bind because holders are
         * recycled across positions.
         */
        public SignatureTag item;

        public GalleryViewHolder(View view) {
            super(view);

            rootView = view;
            clickArea = view.findViewById(R.id.viewClickItem);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBarGalleryThumbnail);
            thumbnailView = (ImageView) view.findViewById(R.id.imageViewGalleryThumbnail);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /** Track the position of the last item to play the appearance animation ONLY ONCE */
    private int lastAnimatedPosition = -1;

    public GalleryAdapter(Context context, ItemSelectListener listener, List<SignatureTag> galleryItems) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.listener = listener;
        this.backgroundRes = typedValue.resourceId;
        this.context = context;
        this.galleryItems = galleryItems;
    }

    /**
     * Plays RubberBand only for a position above the highest one animated so far. Rows therefore
     * animate on first appearance while scrolling down but not when scrolled back into view: binds
     * at 0, 1, 2 and then 1 again animate three times.
     */
    private void animateItem(View holder, int position) {
        if (position > lastAnimatedPosition) {
            YoYo.with(Techniques.RubberBand).duration(500).playOn(holder);
            lastAnimatedPosition = position;
        }
    }

    public GalleryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_gallery, parent, false);
        itemView.setBackgroundResource(backgroundRes);

        return new GalleryViewHolder(itemView);
    }

    public void bindViewHolder(final GalleryViewHolder holder, int position) {
        holder.item = galleryItems.get(position);

        String path = holder.item.getPath();

        // The progress bar and thumbnail of this row are handed over together, so loading state is
        // shown per row.
        ImageUtils.loadImageWithProgress(context, holder.thumbnailView, holder.progressBar, path, R.drawable.ic_web, null);

        // The click handler reads holder.item when tapped, so a recycled holder reports whichever
        // entry it holds at click time.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, holder.item);
            }
        });

        animateItem(holder.rootView, position);
    }

    @Override
    public int getItemCount() {
        // The count follows the kept list, so changes to that list appear only after the adapter
        // is notified.
        return galleryItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GalleryViewHolder.
        bindViewHolder((GalleryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
