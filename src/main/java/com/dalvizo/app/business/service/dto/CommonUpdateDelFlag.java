package com.dalvizo.app.business.service.dto;

/**
 * 逻辑删除请求
 */
public class CommonUpdateDelFlag {
}
