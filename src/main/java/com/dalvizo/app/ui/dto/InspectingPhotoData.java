/*
 * Picture DTO extended with a local drawable resource id, so a photo entry can also show an app
 * image.
 */
package com.dalvizo.app.ui.dto;

import com.dalvizo.app.business.service.dto.OrderPictureDTO;

public class InspectingPhotoData extends OrderPictureDTO {


    /**
     * Android resource id; it defaults to 0 until setImageResId is called.
     */
    private int imageResId;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
