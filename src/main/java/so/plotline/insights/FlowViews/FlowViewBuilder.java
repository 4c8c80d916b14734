/*
 * Turns a campaign's ElementModel tree into an Android view hierarchy, and walks the same tree to
 * gather video elements, media URLs and fonts. createFlowView wraps the context in the
 * plotline_modal theme and passes the root to createView, which recurses by element type.
 * Containers become a MaterialCardView around a LinearLayout, text and buttons become
 * MaterialTextViews, images become ImageViews or ShapeableImageViews, and videos become
 * FlowVideoViews. Every branch shares the size, margin/padding and text-style helpers, and a null
 * from any built child makes its parent return null too. findVideoView later searches a built tree
 * for the first FlowVideoView.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.FlowManager;
import so.plotline.insights.Helpers.ColorHelper;
import so.plotline.insights.Helpers.FontLoader;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.ElementModel;
import so.plotline.insights.Models.FontStyle;
import so.plotline.insights.Models.StyleModel;
import so.plotline.insights.R;

public class FlowViewBuilder {

    /**
     * Views built from the wrapped context resolve their theme attributes from plotline_modal; the
     * result is null whenever createView returns null for the root.
     */
    public static View createFlowView(Context context, Campaign2 campaign, FlowManager.ActionListener listener) {
        ElementModel rootElement = campaign.rootElement;
        ContextThemeWrapper modStyledContext = new ContextThemeWrapper(context, R.style.plotline_modal);

        return createView(modStyledContext, rootElement, campaign, listener);
    }

    /**
     * Pre-order walk: an element is listed before its descendants, and only if its type is VIDEO
     * and both video and content are non-null. children is iterated directly, so it must be
     * non-null on every element.
     */
    public static List<ElementModel> collectVideoElements(ElementModel element) {
        List<ElementModel> videos = new ArrayList<>();

        if (element.type.equals("VIDEO") && element.video != null && element.content != null) {
            videos.add(element);
        }

        for (ElementModel el : element.children) {
            videos.addAll(collectVideoElements(el));
        }

        return videos;
    }

    /**
     * Returns null for an unknown type, for VIDEO on API 23 or lower, for a fullscreen video, or
     * when any descendant or poster returns null. The null passes up through every enclosing
     * container, so one such element discards the whole tree.
     */
    public static View createView(Context context, ElementModel element, Campaign2 campaign, FlowManager.ActionListener listener) {
        StyleModel style = element.style;
        View v = null;

        LinearLayout lv;
        switch (element.type) {
            case "CONTAINER":
                MaterialCardView cardView = new MaterialCardView(context);
                lv = new LinearLayout(context);
                // llwPower is set on the inner LinearLayout, while flwPower is set on the card
                // itself, which is the view actually returned.
                LinearLayout.LayoutParams llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight
                );
                FrameLayout.LayoutParams flwPower = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                lv.setLayoutParams(llwPower);
                lv.setOrientation(toOrientation(element.orientation));
                lv.setGravity(toGravity(element.alignment));


                // Children are added in model order, so their order in the model is their order on
                // screen.
                for (ElementModel childElement : element.children) {
                    View child = createView(context, childElement, campaign, listener);
                    if (child == null) {
                        return null;
                    }
                    lv.addView(child);
                }

                // applySize sets dp sizes only on the inner layout, leaving the card WRAP_CONTENT
                // around it; -1 is copied onto the card's params as well so the card can fill its
                // parent along with its content.
                applySize(lv, element.width, element.height);
                if (element.width == -1) {
                    flwPower.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (element.height == -1) {
                    flwPower.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (ColorHelper.isValidColor(style.backgroundColor)) {
                    lv.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }
                cardView.setLayoutParams(flwPower);
                cardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                // Margins go on the card's params and padding goes on the inner layout, so the
                // margin sits outside the card's border and the padding inside it.
                applyMarginsAndPadding(lv, flwPower, element);
                cardView.addView(lv);


                // Radius and stroke width are converted from dp to px; when a value is absent, the
                // MaterialCardView default stays in place.
                if (style.borderRadius != null) {
                    cardView.setRadius(FlowViewHelper.dpToPx(style.borderRadius));
                }
                if (style.borderWidth != null) {
                    cardView.setStrokeWidth((int) FlowViewHelper.dpToPx(style.borderWidth));
                }
                if (ColorHelper.isValidColor(style.borderColor)) {
                    cardView.setStrokeColor(Color.parseColor(style.borderColor));
                }

                // Zero elevation keeps the card from drawing a shadow.
                cardView.setCardElevation(0);


                // Modal
                if (campaign != null && campaign.showCloseIcon && campaign.rootElement == element) {
                    ImageView closeIcon = new ImageView(context);
                    closeIcon.setImageResource(R.drawable.plotline_ic_close);


                    if (ColorHelper.isValidColor(campaign.closeIconColor)) {
                        Drawable colorizedImage = ColorHelper.getTintedDrawable(context, R.drawable.plotline_ic_close, Color.parseColor(campaign.closeIconColor));
                        closeIcon.setImageDrawable(colorizedImage);
                    }

                    closeIcon.setAdjustViewBounds(true);
                    closeIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                    // Define a small, clickable icon
                    MaterialCardView closeIconCard = new MaterialCardView(context);
                    closeIconCard.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    closeIconCard.setRadius(360);
                    // The card is a square of the icon size plus padding on both sides; for
                    // example, size 24 and padding 4 give 24 + 4*2 = 32 dp, converted to px.
                    FrameLayout.LayoutParams frParams = new FrameLayout.LayoutParams((int) FlowViewHelper.dpToPx(campaign.closeIconSize + campaign.closeIconPadding * 2),
                            (int) FlowViewHelper.dpToPx(campaign.closeIconSize + campaign.closeIconPadding * 2)
                    );
                    closeIconCard.setContentPadding((int) FlowViewHelper.dpToPx(campaign.closeIconPadding), (int) FlowViewHelper.dpToPx(campaign.closeIconPadding), (int) FlowViewHelper.dpToPx(campaign.closeIconPadding), (int) FlowViewHelper.dpToPx(campaign.closeIconPadding));
                    // With only END gravity, the FrameLayout places the card at the top-end corner
                    // of the campaign card.
                    frParams.gravity = Gravity.END;
                    closeIconCard.setElevation(0);
                    closeIconCard.setLayoutParams(frParams);
                    closeIconCard.addView(closeIcon);
                    // The close tap reports no action fields and passes true as the last argument.
                    // That final flag is what separates it from a button tap, which passes false.
                    closeIconCard.setOnClickListener((clickedV) -> {
                        if (listener != null) {
                            listener.onAction(campaign.campaignId, null, null, null, null, true, true);
                        }
                    });
                    // It is added after the inner layout, so the FrameLayout draws it on top of
                    // the content.
                    cardView.addView(closeIconCard);
                }


                v = cardView;

                break;

            case "TEXT":
                v = new MaterialTextView(context);
                // Layout params are set before applySize because applySize writes into
                // v.getLayoutParams() and needs an existing params object.
                llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight);

                v.setLayoutParams(llwPower);
                applySize(v, element.width, element.height);

                applyTextStyle(context, element, style, (MaterialTextView) v);
                applyMarginsAndPadding(v, llwPower, element);
                break;

            case "IMAGE":
                v = new ImageView(context);
                llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight);
                // On an image, alignment becomes layout gravity, which positions the view inside
                // its parent LinearLayout.
                llwPower.gravity = toGravity(element.alignment);
                v.setLayoutParams(llwPower);
                applyMarginsAndPadding(v, llwPower, element);
                applySize(v, element.width, element.height);
                ((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);

                // A width or height of 0 leaves that side WRAP_CONTENT; adjustViewBounds then lets
                // that side follow the image's aspect ratio.
                if (element.width == 0 || element.height == 0) {
                    ((ImageView) v).setAdjustViewBounds(true);
                }

                if (ColorHelper.isValidColor(style.backgroundColor)) {
                    v.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                // For image elements, content holds the image source passed to the loader.
                FlowViewHelper.loadImage(element.content, context, (ImageView) v);
                break;

            case "VIDEO":
                // Returning null here also empties every container above this element on API 23
                // and older.
                if (Build.VERSION.SDK_INT <= 23) return null;

                llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight);
                llwPower.gravity = toGravity(element.alignment);

                // Fullscreen videos are not built inline; returning null discards the enclosing
                // tree in the same way as any other null child.
                if (element.video.fullscreen) {
                    return null;
                }

                View posterView = null;
                // Only the first child is used, and it becomes the poster; any further children
                // are not built here.
                if (element.children.size() > 0) {
                    posterView = createView(context, element.children.get(0), campaign, listener);
                    if (posterView == null) {
                        return null;
                    }

                    // The cast needs FrameLayout params on the poster, which only the CONTAINER
                    // branch produces, so the poster must be a container element.
                    FrameLayout.LayoutParams posterPower = (FrameLayout.LayoutParams) posterView.getLayoutParams();
                    posterPower.gravity = toGravity(element.children.get(0).alignment);
                }


                // The poster view is handed to FlowVideoView rather than being added here; layout
                // params follow, and must be in place before applySize runs.
                View videoView = new FlowVideoView(context, element, posterView, campaign);

                videoView.setLayoutParams(llwPower);
                applyMarginsAndPadding(videoView, llwPower, element);
                applySize(videoView, element.width, element.height);
                // Returns directly because everything this branch needs is already done.
                return videoView;


            case "SHAPEABLEIMAGE":
                v = new ShapeableImageView(context);
                llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight);
                llwPower.gravity = toGravity(element.alignment);
                v.setLayoutParams(llwPower);
                applyMarginsAndPadding(v, llwPower, element);
                applySize(v, element.width, element.height);

                if (style.borderRadius != null) {
                    // withCornerSize returns a new model, so the result has to be set back on the
                    // view for the radius to take effect.
                    ShapeAppearanceModel itemShape = ((ShapeableImageView) v).getShapeAppearanceModel();
                    itemShape = itemShape.withCornerSize(FlowViewHelper.dpToPx(style.borderRadius));
                    ((ShapeableImageView) v).setShapeAppearanceModel(itemShape);
                }

                if (ColorHelper.isValidColor(style.backgroundColor)) {
                    v.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                ((ShapeableImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);

                if (element.width == 0 || element.height == 0) {
                    ((ShapeableImageView) v).setAdjustViewBounds(true);
                }
                FlowViewHelper.loadImage(element.content, context, (ShapeableImageView) v);
                break;

            case "BUTTON":
                v = new MaterialTextView(context);
                llwPower = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        element.weight);

                v.setLayoutParams(llwPower);
                applySize(v, element.width, element.height);

                applyTextStyle(context, element, style, (MaterialTextView) v);
                applyMarginsAndPadding(v, llwPower, element);
                // Gravity is set after setLayoutParams, which still works because llwPower is the
                // same object the view holds.
                llwPower.gravity = toGravity(element.alignment);

                // Set click listener
                if (element.action != null) {
                    v.setOnClickListener((clickedV) -> {
                        if (listener != null) {
                            listener.onAction(campaign.campaignId, element.action.actionType, element.action.actionValue, element.action.actionUrl, element.action.actionData, true, false);
                        }
                    });
                } else {
                    v.setOnClickListener((clickedV) -> {
                        if (listener != null) {
                            listener.onAction(campaign.campaignId, null, null, null, null, true, false);
                        }
                    });
                }
                break;

            default:
                // Any unrecognised type yields null, which discards the whole containing tree.
                v = null;
                break;
        }

        return v;
    }

    /**
     * Unmatched values map to NO_GRAVITY. alignment must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public static int toGravity(String alignment) {
        switch (alignment) {
            case "CENTER":
                return Gravity.CENTER;

            case "TOP":
                return Gravity.TOP;
            case "BOTTOM":
                return Gravity.BOTTOM;

            case "START":
                return Gravity.START;
            case "END":
                return Gravity.END;

            default:
                return Gravity.NO_GRAVITY;
        }
    }


    /**
     * Only HORIZONTAL gives a horizontal layout; every other non-null value, including unknown
     * ones, gives vertical. A null value throws.
     */
    public static int toOrientation(String orientation) {
        switch (orientation) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            case "VERTICAL":
            case "UNKNOWN":
            default:
                return LinearLayout.VERTICAL;
        }
    }

    /**
     * Positive values are dp and are converted to px, and -1 means MATCH_PARENT; 0 or other
     * negatives leave the current params, which are WRAP_CONTENT here. For example, width 100 and
     * height -1 give 100 dp in px by MATCH_PARENT. The view must already have layout params.
     */
    public static void applySize(View v, int width, int height) {
        if (width > 0) {
            v.getLayoutParams().width = (int) FlowViewHelper.dpToPx(width);
        }
        if (height > 0) {
            v.getLayoutParams().height = (int) FlowViewHelper.dpToPx(height);
        }

        if (width == -1) {
            v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == -1) {
            v.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Both arrays are ordered top, right, bottom, left, and are reordered into Android's left,
     * top, right, bottom. For example, margin {8, 0, 4, 16} gives left 16, top 8, right 0, bottom
     * 4 dp. Each array needs at least four entries.
     */
    public static void applyMarginsAndPadding(View v, LinearLayout.LayoutParams llwPower, ElementModel element) {
        llwPower.setMargins(
                (int) FlowViewHelper.dpToPx(element.margin[3]),
                (int) FlowViewHelper.dpToPx(element.margin[0]),
                (int) FlowViewHelper.dpToPx(element.margin[1]),
                (int) FlowViewHelper.dpToPx(element.margin[2])
        );
        v.setPadding(
                (int) FlowViewHelper.dpToPx(element.padding[3]),
                (int) FlowViewHelper.dpToPx(element.padding[0]),
                (int) FlowViewHelper.dpToPx(element.padding[1]),
                (int) FlowViewHelper.dpToPx(element.padding[2])
        );
    }

    /**
     * Same mapping as the LinearLayout overload; here it is used for the container card's
     * FrameLayout params.
     */
    public static void applyMarginsAndPadding(View v, FrameLayout.LayoutParams flwPower, ElementModel element) {
        flwPower.setMargins(
                (int) FlowViewHelper.dpToPx(element.margin[3]),
                (int) FlowViewHelper.dpToPx(element.margin[0]),
                (int) FlowViewHelper.dpToPx(element.margin[1]),
                (int) FlowViewHelper.dpToPx(element.margin[2])
        );
        v.setPadding(
                (int) FlowViewHelper.dpToPx(element.padding[3]),
                (int) FlowViewHelper.dpToPx(element.padding[0]),
                (int) FlowViewHelper.dpToPx(element.padding[1]),
                (int) FlowViewHelper.dpToPx(element.padding[2])
        );
    }

    public static void applyTextStyle(Context context, ElementModel element, StyleModel style, MaterialTextView tv) {
        // Apply rounding, bg color, border color etc
        if (ColorHelper.isValidColor(style.backgroundColor) && style.borderWidth != null && style.borderRadius != null && ColorHelper.isValidColor(style.borderColor)) {
            tv.setBackground(ColorHelper.getRoundedDrawable(context,
                    R.drawable.plotline_corner_radius,
                    style.borderRadius,
                    Color.parseColor(style.backgroundColor),
                    style.borderWidth,
                    Color.parseColor(style.borderColor)
            ));
        }
        if (style.fontSize != null) {
            // Font size is in sp, so it follows the user's text-scale setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        }
        if (ColorHelper.isValidColor(style.textColor)) {
            tv.setTextColor(Color.parseColor(style.textColor));
        }
        if (style.letterSpacing != null) {
            tv.setLetterSpacing(style.letterSpacing);
        }
        tv.setAllCaps(false);
        tv.setGravity(toGravity(element.alignment));

        // Text is set before the font loads, so the view first shows the theme's typeface.
        setStyledText(style.textStyles, tv, element.content);

        FontStyle fs = new FontStyle(style);
        if (fs.isValid()) {
            // The typeface arrives through a callback and is applied only when non-null, so a
            // failed load keeps the current font.
            FontLoader.loadFont(context, fs, (((typeface) -> {
                if (typeface != null) {
                    tv.setTypeface(typeface);
                }
            })));
        }
    }

    /**
     * Depth-first search in child order; it returns the first FlowVideoView found, or null when
     * the tree contains none.
     */
    public static FlowVideoView findVideoView(View view) {
        if (view == null) return null;

        if (view instanceof FlowVideoView) {
            return (FlowVideoView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                FlowVideoView v = findVideoView(parent.getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }

        return null;
    }

    public static void setStyledText(List<String> styles, MaterialTextView tv, String text) {
        CharSequence cs = buildStyledText(styles, text);
        tv.setText(cs);
    }


    /**
     * Wraps the text in HTML tags for the requested styles and parses the result with
     * Html.fromHtml, so any markup already in the text is interpreted too. With an empty style
     * list, the plain text is still parsed as HTML.
     */
    public static CharSequence buildStyledText(List<String> styles, String text) {
        StringBuilder styleStart = new StringBuilder();
        StringBuilder styleEnd = new StringBuilder();

        int numStyles = styles.size();

        for (int i = 0; i < numStyles; i++) {
            if (styles.contains("BOLD")) {
                styleStart.append("<b>");
                styleEnd.append("</b>");
            }
            if (styles.contains("ITALIC")) {
                styleStart.append("<i>");
                styleEnd.append("</i>");
            }
            if (styles.contains("UNDERLINE")) {
                styleStart.append("<u>");
                styleEnd.append("</u>");
            }
            if (styles.contains("STRIKETHROUGH")) {
                styleStart.append("<s>");
                styleEnd.append("</s>");
            }
        }

        String combinedString = styleStart.toString() + text + styleEnd.toString();
        return Html.fromHtml(combinedString);
    }


    /**
     * Pre-order walk. Image content is added without a null or empty check, and each video
     * contributes its poster, HLS, MP4, GIF, VTT and SRT URLs in that order, skipping the empty
     * ones.
     */
    public static List<String> collectMediaUrls(ElementModel element) {
        List<String> urls = new ArrayList<>();

        if (element.type.equals("IMAGE") || element.type.equals("SHAPEABLEIMAGE")) {
            urls.add(element.content);
        }

        if (element.type.equals("VIDEO") && element.video != null) {
            if (element.video.posterUrl != null && !element.video.posterUrl.isEmpty())
                urls.add(element.video.posterUrl);
            if (element.video.hlsUrl != null && !element.video.hlsUrl.isEmpty()) urls.add(element.video.hlsUrl);
            if (element.video.mp4Url != null && !element.video.mp4Url.isEmpty()) urls.add(element.video.mp4Url);
            if (element.video.gifUrl != null && !element.video.gifUrl.isEmpty()) urls.add(element.video.gifUrl);
            if (!element.video.vttUrl.isEmpty()) urls.add(element.video.vttUrl);
            if (!element.video.srtUrl.isEmpty()) urls.add(element.video.srtUrl);
        }

        for (ElementModel el : element.children) {
            urls.addAll(collectMediaUrls(el));
        }

        return urls;
    }

    /**
     * An element whose style is null ends the walk at that point, so its children are never
     * visited. The same font found on several elements is listed each time.
     */
    public static List<FontStyle> collectFonts(ElementModel rootElement) {
        List<FontStyle> fonts = new ArrayList<>();

        StyleModel style = rootElement.style;
        if (style == null) return fonts;

        FontStyle fs = new FontStyle(style);
        if (fs.isValid()) {
            fonts.add(fs);
        }

        for (ElementModel element : rootElement.children) {
            fonts.addAll(collectFonts(element));
        }

        return fonts;
    }
}
