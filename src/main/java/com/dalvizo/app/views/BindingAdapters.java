/*
 * Supplies data binding adapters that let layout attributes set visibility, selection state, text
 * and image content on views. Remote images go through GlideUtils as a domain prefix joined to a
 * path. Local album files go through ImageManager with a loading placeholder. Fixed mipmap icons
 * stand in for the camera tile, empty slots and checkbox states.
 */
package com.dalvizo.app.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.utils.DateUtils;
import com.dalvizo.app.utils.GlideUtils;
import com.dalvizo.app.utils.ImageManager;
import com.dalvizo.app.utils.StringUtils;

import java.util.Date;

public class BindingAdapters {

    @BindingAdapter("android:showHide")
    public static void showHide(View view, boolean show) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:setImageSrc")
    public static void setImageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = "android:loadPickingPhoto", requireAll = true)
    public static void loadPickingPhoto(ImageView imageView, OrderPictureData data) {
        // Domain and path are joined by plain concatenation, so any separator must already be in
        // one of them.
        GlideUtils.loadDefaultImage(imageView, data.getDomain() + data.getPicturePath());
    }

    @BindingAdapter(value = "android:loadInspectingPhoto", requireAll = true)
    public static void loadInspectingPhoto(ImageView imageView, InspectingPhotoData data) {
        // Type 1 shows a bundled drawable from getImageResId; any other type loads the remote
        // picture.
        if (data.getType() == 1) {
            imageView.setImageResource(data.getImageResId());
        } else {
            GlideUtils.loadDefaultImage(imageView, data.getDomain() + data.getPicturePath());
        }
    }

    @BindingAdapter(value = "android:loadImageView", requireAll = true)
    public static void loadImageView(ImageView imageView, String filePath) {
        // A blank path leaves whatever image the view already holds.
        if (StringUtils.isNotBlank(filePath)) {
            GlideUtils.loadDefaultImage(imageView, filePath);
        }
    }

    /**
     * Both attributes are required here, since requireAll defaults to true.
     */
    @BindingAdapter(value = {"android:isTakeAPicture", "android:loadAlbumPhoto"})
    public static void loadAlbumPhoto(ImageView imageView, boolean isTakeAPicture, String filePath) {
        // A camera tile shows the fixed camera icon instead of loading a file.
        if (!isTakeAPicture) {
            ImageManager.from(imageView.getContext()).displayImage(imageView, filePath,
                    R.mipmap.loading_image, 100, 100);
        } else {
            imageView.setImageResource(R.mipmap.camera_photo);
        }
    }

    @BindingAdapter(value = "android:formatDateTime", requireAll = true)
    public static void formatDateTime(TextView textView, Date date) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        textView.setText(DateUtils.formatDate(date, pattern));
    }

    @BindingAdapter(value = "android:isSelected")
    public static void resetBtnSelected(Button button, Boolean isSelected) {
        // isSelected is unboxed, so the bound value must not be null.
        button.setSelected(isSelected);
    }

    @BindingAdapter(value = "android:loadAlbumSelectedPhoto")
    public static void loadAlbumSelectedPhoto(ImageView imageView, String filePath) {
        if (StringUtils.isNotBlank(filePath)) {
            ImageManager.from(imageView.getContext()).displayImage(imageView, filePath,
                    R.mipmap.loading_image, 100, 100);
        } else {
            // Clearing the background and showing the publish icon marks an empty slot.
            imageView.setBackground(null);
            imageView.setImageResource(R.mipmap.icon_menu_publish);
        }
    }

    /**
     * With requireAll false, an attribute missing from the layout arrives as false. A tile without
     * isTakeAPicture is therefore treated as a photo and shows its checkbox.
     */
    @BindingAdapter(value = {"android:isTakeAPicture", "android:isChecked"}, requireAll = false)
    public static void checkAlbumSelected(ImageView imageView, boolean isTakeAPicture, boolean isChecked) {
        if (!isTakeAPicture) {
            imageView.setVisibility(View.VISIBLE);
            if (!isChecked) {
                imageView.setImageResource(R.mipmap.auth_follow_cb_unc);
            } else {
                imageView.setImageResource(R.mipmap.auth_follow_cb_chd);
            }
        } else {
            // The camera tile never shows a checkbox.
            imageView.setVisibility(View.GONE);
        }
    }
}
