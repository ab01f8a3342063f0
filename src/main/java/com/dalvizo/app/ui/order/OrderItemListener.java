/*
 * Callback a list row uses to report which order was tapped.
 */
package com.dalvizo.app.ui.order;

import com.dalvizo.app.business.service.dto.OrderDTO;

/**
 * <p>
 * 订单列表条目监听
 * </p>
 */
public interface OrderItemListener {
   void itemOnClick(OrderDTO dto);
}
