/*
 * Feeds a ListView with plain string rows, showing each one unchanged, and marks at most one row
 * as selected. setSelectPosition stores the index and redraws the list. Rows are recycled through
 * ControlTypeAdapter's ViewHolder kept in each view's tag.
 */
package solnevan.com.flowcon.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.models.TypeModel;

/**
 * Adapter for ListView of product object
 */

public class ProductTypeAdapter<T extends TypeModel> extends BaseAdapter {

    private ArrayList<String> productsList;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public ProductTypeAdapter(ArrayList<String> productsList) {
        this.productsList = productsList;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return productsList.size();
    }

    @Override
    public Object getItem(int i) {
        return productsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row's position serves as its id, so ids change if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder type created here must match the cast on a recycled view's tag.
        ControlTypeAdapter.ViewHolder viewholder;
        String name = productsList.get(i);

        if (view == null) {
            view = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.content_type_item, viewGroup, false);
            viewholder = new ControlTypeAdapter.ViewHolder();
            viewholder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewholder.imSelect = (ImageView) view.findViewById(R.id.imSelect);
            view.setTag(viewholder);
        } else {
            viewholder = (ControlTypeAdapter.ViewHolder) view.getTag();
        }

        // The name is shown as given, with no unit conversion.
        viewholder.tvName.setText(name);

        // Both states are set explicitly, since a recycled view keeps the colour and icon of
        // whatever row it last showed.
        if (i == selectPosition) {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorButtonPress));
            viewholder.imSelect.setVisibility(View.VISIBLE);
        } else {
            viewholder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorBlack));
            viewholder.imSelect.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private static class ViewHolder {
        TextView tvName;
        ImageView imSelect;
    }
}
