/*
 * Picks the data-binding class for a root view from its layout resource id. A static table gives
 * each of six layouts a local index from 1 to 6. getDataBinder looks up that index, checks that
 * the view's tag equals the expected layout tag, and builds the matching binding, or throws if the
 * tag does not match. collectDependencies returns one further mapper, from the androidx base
 * adapters library, as this mapper's dependency.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import bindings.ModelDetailItemSama8Binding;
import bindings.ModelSetOptionSama8Binding;
import bindings.ModelSettingsItemSama8Binding;
import bindings.ModelWallpapersItemViewSama8Binding;
import bindings.UtilsFragmentLoadingDialogSama8Binding;
import bindings.UtilsSuccessOrFailedDialogSama8Binding;

import java.util.ArrayList;
import java.util.List;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local indexes 1 to 6. SparseIntArray.get returns 0 for
     * a key that is absent, and getDataBinder reads 0 as a layout this table does not cover.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The initial capacity of 6 matches the six entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.model_detail_item_sama8, 1);
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.model_set_option_sama8, 2);
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.model_settings_item_sama8, 3);
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.model_wallpapers_item_view_sama8, 4);
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.utils_fragment_loading_dialog_sama8, 5);
        sparseIntArray.put(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.layout.utils_success_or_failed_dialog_sama8, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, R.layout.model_wallpapers_item_view_sama8 maps to 4 and takes the case 4
        // branch. An unknown layout id gives 0, skips the whole block and reaches the final return
        // null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check happens before the switch, so a covered layout whose root view has no
            // tag throws, whichever case would have matched.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal "layout/<layout name>_0" exactly. Any other value,
                    // including the tag of another layout, throws IllegalArgumentException with
                    // the received tag in its message.
                    if ("layout/model_detail_item_sama8_0".equals(tag)) {
                        return new ModelDetailItemSama8Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for model_detail_item_sama8 is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/model_set_option_sama8_0".equals(tag)) {
                        return new ModelSetOptionSama8Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for model_set_option_sama8 is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/model_settings_item_sama8_0".equals(tag)) {
                        return new ModelSettingsItemSama8Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for model_settings_item_sama8 is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/model_wallpapers_item_view_sama8_0".equals(tag)) {
                        // mapBindings collects 2 views into an array. Index 0 is cast to
                        // MaterialCardView and index 1 to AppCompatImageView, so the layout must
                        // yield them in that order or the casts fail.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null);
                        ModelWallpapersItemViewSama8Binding binding = new ModelWallpapersItemViewSama8Binding(view,
                                (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1]);
                        // All dirty bits are set while the binding is wired up. The tags on the
                        // card and image views are then cleared, and the binding is stored on the
                        // root view under R.id.dataBinding so it can be fetched from that view
                        // later.
                        binding.dirtyFlags = -1L;
                        binding.cardView.setTag(null);
                        binding.imageView.setTag(null);
                        view.setTag(com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R.id.dataBinding, binding);
                        // mark everything dirty and schedule a rebind
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for model_wallpapers_item_view_sama8 is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/utils_fragment_loading_dialog_sama8_0".equals(tag)) {
                        return new UtilsFragmentLoadingDialogSama8Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for utils_fragment_loading_dialog_sama8 is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/utils_success_or_failed_dialog_sama8_0".equals(tag)) {
                        return new UtilsSuccessOrFailedDialogSama8Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for utils_success_or_failed_dialog_sama8 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in layoutIdMap.
        return null;
    }
}
