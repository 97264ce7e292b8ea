/*
 * Renders SignatureSettings rows with a title, an optional detail line and a Switch. When a row's
 * click area is tapped, the row's settings item and its Switch go to a SwitchListener. The switch
 * is set from isEnabled on every bind but stays visible only in the top row, and the detail view
 * is hidden when its text is null or zero-length. Visibility is set in both directions on each
 * bind because holders are recycled between positions. Rows animate once, on their first bind.
 */
package com.belneren.signaturecreator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belneren.signaturecreator.R;
import com.belneren.signaturecreator.listener.SwitchListener;
import com.belneren.signaturecreator.model.SignatureSettings;

import java.util.List;

/**
 * Adapter class which handles setting rows
 */

public class SettingAdapter extends RecyclerView.Adapter {

    private final TypedValue typedValue = new TypedValue();
    private int backgroundRes;
    private Context context;
    private List<SignatureSettings> items;
    private SwitchListener listener;

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final View clickArea;
        public final TextView titleView;
        public final TextView detailView;
        public final Switch switchView;

        /**
         * Settings item currently bound to this holder. The click handler reads it at tap time, so
         * it always matches the latest bind.
         */
        public SignatureSettings item;

        public SettingViewHolder(View view) {
            super(view);

            rootView = view;
            clickArea = view.findViewById(R.id.viewClickItem);
            titleView = (TextView) view.findViewById(R.id.textViewSettingItemTitle);
            detailView = (TextView) view.findViewById(R.id.textViewSettingItemDetail);
            switchView = (Switch) view.findViewById(R.id.switchSettingItem);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText() + ", " + detailView.getText() + ", " + switchView.isChecked();
        }
    }

    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    public SettingAdapter(Context context, SwitchListener listener, List<SignatureSettings> items) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        this.listener = listener;
        this.backgroundRes = typedValue.resourceId;
        this.context = context;
        this.items = items;
    }

    /**
     * RubberBand plays only when the position exceeds lastAnimatedPosition, so scrolling back up
     * never replays it.
     */
    private void animateItem(View holder, int position) {
        if (position > lastAnimatedPosition) {
            YoYo.with(Techniques.RubberBand).duration(500).playOn(holder);
            lastAnimatedPosition = position;
        }
    }

    public SettingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_settings, parent, false);
        itemView.setBackgroundResource(backgroundRes);

        return new SettingViewHolder(itemView);
    }

    /**
     * Bind data to items
     */
    public void bindViewHolder(final SettingViewHolder holder, int position) {
        holder.item = items.get(position);
        final String title = holder.item.getTitle();
        final String detail = holder.item.getDetail();
        final boolean isEnabled = holder.item.isEnabled();

        holder.titleView.setText(title);
        holder.detailView.setText(detail);

        // The checked state is applied even to rows whose switch is hidden below, so every
        // holder's Switch matches its item.
        holder.switchView.setChecked(isEnabled);

        // TextUtils.isEmpty is true for both null and zero-length text, so either case hides the
        // detail line.
        if (TextUtils.isEmpty(detail)) {
            holder.detailView.setVisibility(View.GONE);
        } else {
            holder.detailView.setVisibility(View.VISIBLE);
        }

        // Only the first row shows its switch
        if (position > 0) {
            holder.switchView.setVisibility(View.GONE);
        } else {
            holder.switchView.setVisibility(View.VISIBLE);
        }

        // Tapping the row rather than the switch calls the listener with the item and the Switch
        // view, even when that switch is hidden.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitchChanged(holder.item, holder.switchView);
            }
        });

        animateItem(holder.rootView, position);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which is kept as given.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
