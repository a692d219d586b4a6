/*
 * Adapts a list to a ListView or GridView. Each row is inflated from one layout, its binding is
 * kept in the view's tag, and the caller's binder sets the row's model. Recycled rows get their
 * binding back from that tag, so every row view must come from inflate.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.DataBinderMapperImpl;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import java.util.List;
import java.util.function.BiConsumer;

import databinding.ViewDataBinding;

/**
 * Items of a list or grid, each inflated from a binding layout and bound to its model.
 */
public final class BindingAdapter extends BaseAdapter {
    public final List<?> items;
    public final int layoutId;
    public final BiConsumer<ViewDataBinding, Object> binder;

    public BindingAdapter(List<?> items, int layoutId, BiConsumer<ViewDataBinding, Object> binder) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;
    }

    /** Inflates the layout and makes its binding through the app's binder mapper. */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(view, layoutId);
        // Keeping the binding in the tag lets getView reuse it for a recycled view instead of
        // inflating again.
        view.setTag(R.id.dataBinding, binding);
        return binding;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position rather than the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null ? inflate(LayoutInflater.from(parent.getContext()), layoutId, parent)
                : (ViewDataBinding) convertView.getTag(R.id.dataBinding);
        // The binder runs on every call, recycled rows included, so each row shows the item that
        // is now at its position.
        binder.accept(binding, items.get(position));
        return binding.root;
    }
}
