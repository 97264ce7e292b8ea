/*
 * Shows SignatureRecord groups, each row holding a title, an icon and a nested list of the
 * record's text lines. A tap on a line goes to a ColorChangeListener with the record id and the
 * line's 1-based number. Each bind rebuilds the nested list from scratch: old line views are
 * removed, and one view per line is inflated into the row's LinearLayout. Each line gets a
 * numbered drawable built from iconSet and a counter kept on the adapter. The divider shows only
 * when the record has lines, and each row plays BounceInUp once.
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
import com.belneren.signaturecreator.listener.ColorChangeListener;
import com.belneren.signaturecreator.model.SignatureRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to bind groups with their sub items (if any)
 */
public class MainAdapter extends RecyclerView.Adapter {

    private final TypedValue typedValue = new TypedValue();
    private com.a.a.a.a_2 iconSet = com.a.a.a.a_2.b;
    private int backgroundRes;
    private Context context;
    private List<SignatureRecord> items;
    private ColorChangeListener listener;
    /**
     * Counter shared by every row. It is advanced before each line's drawable is built and is
     * never reset after construction, so the first line ever bound gets 1, and a row bound a
     * second time receives new values.
     */
    private int iconIndex;

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView titleView;
        public final View dividerView;
        public final LinearLayout subItemContainer;

        public SignatureRecord item;

        public MainViewHolder(View view) {
            super(view);

            rootView = view;
            iconView = (ImageView) view.findViewById(R.id.imageViewMainIcon);
            titleView = (TextView) view.findViewById(R.id.textViewMainTitle);
            dividerView = view.findViewById(R.id.viewMainItemDivider);
            subItemContainer = (LinearLayout) view.findViewById(R.id.linearLayoutMainItem);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText();
        }
    }

    /** Track the position of the last item to play the appearance animation ONLY ONCE */
    private int lastAnimatedPosition = -1;

    public MainAdapter(Context context, ColorChangeListener listener, List<SignatureRecord> items) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.listener = listener;
        this.backgroundRes = typedValue.resourceId;
        this.context = context;
        this.items = items;
        iconIndex = 0;
    }

    /**
     * Only positions above lastAnimatedPosition animate, so each row bounces in once while
     * scrolling down and not when revisited.
     */
    private void animateItem(View holder, int position) {
        if (position > lastAnimatedPosition) {
            YoYo.with(Techniques.BounceInUp).duration(500).playOn(holder);
            lastAnimatedPosition = position;
        }
    }

    public MainViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_main, parent, false);
        itemView.setBackgroundResource(backgroundRes);

        return new MainViewHolder(itemView);
    }

    public void bindViewHolder(final MainViewHolder holder, int position) {
        holder.item = items.get(position);
        final int id = holder.item.getId();
        final String title = holder.item.getTitle();
        // The value from getIcon is used as a drawable resource id; it must name an existing
        // drawable or getDrawable throws Resources.NotFoundException.
        final int icon = holder.item.getIcon();
        final ArrayList<String> subItems = holder.item.getLines();

        holder.titleView.setText(title);
        holder.iconView.setImageDrawable(context.getResources().getDrawable(icon));

        // Both branches are needed because a recycled holder may still show the divider state of a
        // previous record.
        if (subItems.isEmpty()) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Clears line views left by the previous record bound to this recycled holder. Without it,
        // lines would pile up on every rebind.
        holder.subItemContainer.removeAllViews();
        for (int i = 0; i < subItems.size(); i++) {
            // Line numbers are 1-based: the first line (i = 0) is shown and reported as 1, and the
            // third as 3.
            final int index = i + 1;
            String subItem = subItems.get(i);

            // Inflating with no parent drops the layout root's own params, so params are set
            // explicitly below before the view is added.
            View subItemView = LayoutInflater.from(context).inflate(R.layout.item_list_sub_main, null);
            final View clickArea = subItemView.findViewById(R.id.viewClickItem);
            final ImageView iconView = (ImageView) subItemView.findViewById(R.id.imageViewSubMainIcon);
            final TextView titleView = (TextView) subItemView.findViewById(R.id.textViewSubMainTitle);

            titleView.setText(subItem);

            // Numbered icon whose color advances with every sub item shown
            Drawable subIcon = com.a.a.a_2.a()
                    .a(String.valueOf(index),
                    iconSet.a(++iconIndex));
            iconView.setImageDrawable(subIcon);

            // The tap reports the record id and this line's number captured at bind time, not the
            // row's adapter position.
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubItemSelected(v, id, index);
                }
            });

            subItemView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.subItemContainer.addView(subItemView);
        }

        animateItem(holder.rootView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MainViewHolder.
        bindViewHolder((MainViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
