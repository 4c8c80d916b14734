/*
 * Maps layout resource ids and view tags to binding objects for fourteen banner layouts. The
 * single-view getDataBinder turns a resource id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact string for that
 * layout before building the matching binding class. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * All three tables are filled once in static initializers and only read afterwards, and
 * collectDependencies returns one further mapper from the data binding base adapters library.
 */
package in.ralmelor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ralmelor.databinding.LayoutHeaderHorizontalPointBannerBindingImpl;
import in.ralmelor.databinding.LayoutHeaderImageBannerBindingImpl;
import in.ralmelor.databinding.LayoutHeaderParagraphBannerBindingImpl;
import in.ralmelor.databinding.LayoutHeaderVerticalPointBannerBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerImageOnlyBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerParagraphBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerPlainCardBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerPointListBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerTextWithImageBindingImpl;
import in.ralmelor.databinding.ViewBottomBannerVideoBindingImpl;
import in.ralmelor.databinding.ViewFooterBannerBindingImpl;
import in.ralmelor.databinding.ViewFooterBannerImageBindingImpl;
import in.ralmelor.databinding.ViewFullScreenBannerBindingImpl;
import in.ralmelor.databinding.ViewHeaderBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number from 1 to 14. SparseIntArray.get returns 0
     * for an absent key, so 0 is never used as a case number and any result not above 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // These case numbers must match the switch in getDataBinder. For example,
        // R.layout.view_footer_banner maps to 11, and case 11 builds ViewFooterBannerBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_horizontal_point_banner, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_image_banner, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_paragraph_banner, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_vertical_point_banner, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_image_only, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_paragraph, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_plain_card, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_point_list, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_text_with_image, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_banner_video, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer_banner, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer_banner_image, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_screen_banner, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_banner, 14);
    }

    /**
     * Returns null when layoutId is not in the table. Throws when the view has no tag or when its
     * tag differs from the one string accepted for that layout. For example, the id of
     * view_header_banner gives 14, so the tag must equal "layout/view_header_banner_0".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId gives 0 here, which skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The missing-tag check comes before the switch, so every known layout requires a tag
            // on its root view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a tag that is not a String, or that
            // names another layout, falls through to that case's IllegalArgumentException instead
            // of a binding being built.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/layout_header_horizontal_point_banner_0".equals(tag)) {
                        return new LayoutHeaderHorizontalPointBannerBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, which shows which layout or variant
                    // the view actually came from.
                    throw new IllegalArgumentException("The tag for layout_header_horizontal_point_banner is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/layout_header_image_banner_0".equals(tag)) {
                        return new LayoutHeaderImageBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header_image_banner is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/layout_header_paragraph_banner_0".equals(tag)) {
                        return new LayoutHeaderParagraphBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header_paragraph_banner is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/layout_header_vertical_point_banner_0".equals(tag)) {
                        return new LayoutHeaderVerticalPointBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_header_vertical_point_banner is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/view_bottom_banner_image_only_0".equals(tag)) {
                        return new ViewBottomBannerImageOnlyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_image_only is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/view_bottom_banner_paragraph_0".equals(tag)) {
                        return new ViewBottomBannerParagraphBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_paragraph is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/view_bottom_banner_plain_card_0".equals(tag)) {
                        return new ViewBottomBannerPlainCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_plain_card is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/view_bottom_banner_point_list_0".equals(tag)) {
                        return new ViewBottomBannerPointListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_point_list is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/view_bottom_banner_text_with_image_0".equals(tag)) {
                        return new ViewBottomBannerTextWithImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_text_with_image is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/view_bottom_banner_video_0".equals(tag)) {
                        return new ViewBottomBannerVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bottom_banner_video is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/view_footer_banner_0".equals(tag)) {
                        return new ViewFooterBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_footer_banner is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/view_footer_banner_image_0".equals(tag)) {
                        return new ViewFooterBannerImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_footer_banner_image is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/view_full_screen_banner_0".equals(tag)) {
                        return new ViewFullScreenBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_full_screen_banner is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/view_header_banner_0".equals(tag)) {
                        return new ViewHeaderBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_header_banner is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Multi-root overload: for a known layout it only checks that views[0] carries a tag and
     * throws if it does not. Every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard runs before views[0] is read, so an empty array returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the layout resource id registered for a tag string, or 0 for a null or unregistered
     * tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, because returning tmpVal directly would throw
        // NullPointerException for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list holding exactly one mapper on every call, sized to that one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the single id-to-name entry, 0 to "_all", that convertBrIdToString can resolve.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps tag strings back to layout resource ids, mirroring the strings getDataBinder accepts. A
     * tag must appear identically here and in the switch for both directions to agree.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/layout_header_horizontal_point_banner_0", R.layout.layout_header_horizontal_point_banner);
            sKeys.put("layout/layout_header_image_banner_0", R.layout.layout_header_image_banner);
            sKeys.put("layout/layout_header_paragraph_banner_0", R.layout.layout_header_paragraph_banner);
            sKeys.put("layout/layout_header_vertical_point_banner_0", R.layout.layout_header_vertical_point_banner);
            sKeys.put("layout/view_bottom_banner_image_only_0", R.layout.view_bottom_banner_image_only);
            sKeys.put("layout/view_bottom_banner_paragraph_0", R.layout.view_bottom_banner_paragraph);
            sKeys.put("layout/view_bottom_banner_plain_card_0", R.layout.view_bottom_banner_plain_card);
            sKeys.put("layout/view_bottom_banner_point_list_0", R.layout.view_bottom_banner_point_list);
            sKeys.put("layout/view_bottom_banner_text_with_image_0", R.layout.view_bottom_banner_text_with_image);
            sKeys.put("layout/view_bottom_banner_video_0", R.layout.view_bottom_banner_video);
            sKeys.put("layout/view_footer_banner_0", R.layout.view_footer_banner);
            sKeys.put("layout/view_footer_banner_image_0", R.layout.view_footer_banner_image);
            sKeys.put("layout/view_full_screen_banner_0", R.layout.view_full_screen_banner);
            sKeys.put("layout/view_header_banner_0", R.layout.view_header_banner);
        }
    }
}
