package com.belneren.signaturecreator.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belneren.signaturecreator.R;
import com.belneren.signaturecreator.listener.TypefaceListener;

import java.util.List;

/**
 * Auto signature font adapter
 * Binds data and UI elements to a signatures set which should be displayed
 */
public class FontAdapter extends RecyclerView.Adapter {

    /**
     * Reused only for the theme lookup in the constructor; afterwards only its resourceId is kept.
     */
    private final TypedValue typedValue = new TypedValue();
    private int backgroundRes;
    private Context context;
    private String sampleText;
    private List<Typeface> typefaces;
    private float textSize;
    private String title;
    private TypefaceListener listener;

    /**
     * ViewHolder class to save references to the views as well as the related data items
     */
    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final View clickArea;
        public final TextView titleView;

        public Typeface typeface;

        public FontViewHolder(View view) {
            super(view);

            rootView = view;
            clickArea = view.findViewById(R.id.viewClickItem);
            titleView = (TextView) view.findViewById(R.id.textViewCreateAutoTitle);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText();
        }
    }

    /** Track the position of the last item to play the appearance animation ONLY ONCE */
    private int lastAnimatedPosition = -1;

    public FontAdapter(Context context, TypefaceListener listener, String sampleText, List<Typeface> typefaces, float textSize, String title) {
        // Resolves the theme's selectableItemBackground so every inflated row gets the standard
        // touch feedback; passing true follows attribute references down to a resource id.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.listener = listener;
        this.backgroundRes = typedValue.resourceId;
        this.context = context;
        this.sampleText = sampleText;
        this.typefaces = typefaces;
        this.textSize = textSize;
        this.title = title;
    }

    /**
     * Function to make UI transition when list item appears
     */
    private void animateItem(View holder, int position) {
        // The threshold only grows, so scrolling back up or rebinding a recycled view at a lower
        // position never replays the animation. Nothing resets it when the data changes.
        if (position > lastAnimatedPosition) {
            YoYo.with(Techniques.RubberBand).duration(500).playOn(holder);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Function to inflate item layout
     */
    public FontViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still gives the view proper layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_create_auto, parent, false);
        itemView.setBackgroundResource(backgroundRes);

        return new FontViewHolder(itemView);
    }

    /**
     * Function to bind viewholder and related data with displayed items
     * Also bind handlers to interactable items here
     */
    public void bindViewHolder(final FontViewHolder holder, int position) {
        // The click listener is replaced on every bind, so the position and typeface it reports
        // always belong to the latest bind of this holder.
        holder.typeface = typefaces.get(position);

        holder.titleView.setText(sampleText);
        holder.titleView.setTypeface(holder.typeface);
        // The single-float overload treats textSize as scaled pixels (sp).
        holder.titleView.setTextSize(textSize);

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypefaceChanged(v, position, holder.typeface);
            }
        });

        animateItem(holder.rootView, position);
    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FontViewHolder.
        bindViewHolder((FontViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
