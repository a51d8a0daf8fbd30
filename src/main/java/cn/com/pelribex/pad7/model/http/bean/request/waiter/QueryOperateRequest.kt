/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

class QueryOperateRequest
