package solnevan.com.flowcon.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.db.Device;
import solnevan.com.flowcon.interfaces.OnDeleteSelectChips;

/**
 * Adapter for ListView of stored chips: the chip name and a delete control that reports the row
 * position to OnDeleteSelectChips.
 */
public class ChipsAdapter extends BaseAdapter {

    /**
     * Kept by reference, so removals made by the caller show after notifyDataSetChanged.
     */
    private List<Device> chips;
    private OnDeleteSelectChips onDeleteSelectChips;

    public ChipsAdapter(List<Device> chips, OnDeleteSelectChips onDeleteSelectChips) {
        this.chips = chips;
        this.onDeleteSelectChips = onDeleteSelectChips;
    }

    @Override
    public int getCount() {
        return chips.size();
    }

    @Override
    public Object getItem(int i) {
        return chips.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so it shifts when an earlier chip is removed; hasStableIds
        // stays false.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewholder;
        if (view == null) {
            view = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.chip_item, viewGroup, false);
            viewholder = new ViewHolder();
            viewholder.tvChipName = (TextView) view.findViewById(R.id.tvChipName);
            // Kept as a plain View, since only its click listener is used.
            viewholder.imgDeleteChip = view.findViewById(R.id.imgDeleteChip);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }

        // The list is read on every call, so a removal must be followed by notifyDataSetChanged
        // before the next layout.
        viewholder.tvChipName.setText(chips.get(i).getName());
        // Set on every call, so a recycled row deletes its current position.
        viewholder.imgDeleteChip.setOnClickListener(v -> onDeleteSelectChips.OnDelete(i));
        return view;
    }

    /**
     * Caches both row views in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView tvChipName;
        View imgDeleteChip;
    }
}
