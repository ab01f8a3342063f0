/*
 * Callbacks that the picture-row binders fire back into the activity: the camera cell, picture
 * removal and the no-scratch toggle.
 */
package com.dalvizo.app.ui.order.picking;

import com.dalvizo.app.ui.dto.OrderPictureData;

public interface OrderPickingPhotoListener {

    void cameraOnClick(final Integer picType);

    /**
     * 图片移除
     */
    void removeOnClick(final OrderPictureData pictureData);

    /**
     * 切换无刮选项
     */
    void toggleNoScratch(final OrderPictureData pictureData);
}
