/*
 * Lists SignatureEntry options as rows with a name, a detail text and an icon, and passes the
 * tapped row's view and entry to an ObjectSelectListener. onCreateViewHolder inflates item_no_data
 * with the theme's selectable background. onBindViewHolder fills the texts, resolves the icon id
 * through Resources, hides the bottom divider and wires the click on the row's container. Each row
 * animates once, the first time its position is bound.
 */
package com.belneren.signaturecreator.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belneren.signaturecreator.R;
import com.belneren.signaturecreator.listener.ObjectSelectListener;
import com.belneren.signaturecreator.model.SignatureEntry;

import java.util.List;

/**
 * Adapter class to show options in case data is not available
 */
public class NoDataAdapter extends RecyclerView.Adapter {

    private final TypedValue typedValue = new TypedValue();
    /**
     * Resource id of the theme's selectableItemBackground, resolved in the constructor. It stays 0
     * if the attribute does not resolve, leaving rows without a background.
     */
    private int backgroundRes;
    private Context context;
    private List<SignatureEntry> items;
    private ObjectSelectListener listener;

    public static class NoDataViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final LinearLayout container;
        public final TextView titleView;
        public final TextView detailView;
        public final ImageView iconView;
        public final View bottomDivider;

        /**
         * Entry currently bound to this holder. It is replaced on every bind as holders are
         * recycled.
         */
        public SignatureEntry item;

        public NoDataViewHolder(View view) {
            super(view);

            rootView = view;
            container = (LinearLayout) view.findViewById(R.id.linearLayoutNoConnectionItem);
            titleView = (TextView) view.findViewById(R.id.textViewNoConnectionItemTitle);
            detailView = (TextView) view.findViewById(R.id.textViewNoConnectionItemDetail);
            iconView = (ImageView) view.findViewById(R.id.imageViewNoConnectionItemIcon);
            bottomDivider = view.findViewById(R.id.viewBottom);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText();
        }
    }

    /** Track the position of the last item to play the appearance animation ONLY ONCE */
    private int lastAnimatedPosition = -1;

    public NoDataAdapter(Context context, ObjectSelectListener listener, List<SignatureEntry> items) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.listener = listener;
        this.backgroundRes = typedValue.resourceId;
        this.context = context;
        this.items = items;
    }

    /**
     * RubberBand plays only for positions above the highest one animated so far. Rows bound at 0,
     * 1, 2 and then 0 again animate three times.
     */
    private void animateItem(View holder, int position) {
        if (position > lastAnimatedPosition) {
            YoYo.with(Techniques.RubberBand).duration(500).playOn(holder);
            lastAnimatedPosition = position;
        }
    }

    public NoDataViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_data, parent, false);
        itemView.setBackgroundResource(backgroundRes);

        return new NoDataViewHolder(itemView);
    }

    public void bindViewHolder(final NoDataViewHolder holder, int position) {
        holder.item = items.get(position);
        final String title = holder.item.getName();
        final String detail = holder.item.getDetail();
        // The value from getIcon is used as a drawable resource id and must name an existing
        // drawable, or getDrawable throws.
        final int icon = holder.item.getIcon();
        // The drawable is resolved before any view is touched, so an invalid id throws before the
        // row is partly filled.
        Drawable iconDrawable = context.getResources().getDrawable(icon);

        holder.titleView.setText(title);
        holder.detailView.setText(detail);
        holder.iconView.setImageDrawable(iconDrawable);
        // Hidden on every bind whatever the position, so no bound row shows this divider.
        holder.bottomDivider.setVisibility(View.GONE);

        // The click is on the container. The listener gets the row's root view rather than the
        // clicked view, along with the entry held at click time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onObjectSelected(holder.rootView, holder.item);
            }
        });

        animateItem(holder.rootView, position);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, which is kept without copying.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NoDataViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
