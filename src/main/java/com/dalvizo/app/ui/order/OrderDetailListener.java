/*
 * Workflow actions for an order, one per step from pick-up through inspection to return.
 * OrderDetailActivity implements them, and its operateOnClick picks one from the order status.
 */
package com.dalvizo.app.ui.order;

import com.dalvizo.app.business.service.dto.OrderDetailDTO;

public interface OrderDetailListener {

    void pickNavigation(OrderDetailDTO order); // 接车导航

    void pickUploadPhoto(OrderDetailDTO order); // 上传照片

    void makeQrCode(OrderDetailDTO order); // 生成支付二维码

    void testNavigation(OrderDetailDTO order); // 检测站导航

    void testResultUpload(OrderDetailDTO order); // 上传检测结果

    void testUploadPhoto(OrderDetailDTO order); // 上传检测图片

    void returnNavigation(OrderDetailDTO order); // 还车导航

    void returnSignature(OrderDetailDTO order); // 还车客户签名

}
