package cn.com.pelribex.pad7.model.http.bean.response.order;

/**
 * 账单备注
 */
public class BillRemark {
}
