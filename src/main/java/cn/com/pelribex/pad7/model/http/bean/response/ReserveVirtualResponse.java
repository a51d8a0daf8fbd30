package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 预订虚拟台开台/换台结果: 成功只看 result, 不读取内容
 */
public class ReserveVirtualResponse {
}
