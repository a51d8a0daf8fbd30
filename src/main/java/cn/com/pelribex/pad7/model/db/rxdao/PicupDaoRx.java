/*
 * Contract for inserting, deleting, detaching and querying picture records by code.
 */
package cn.com.pelribex.pad7.model.db.rxdao;

import cn.com.pelribex.pad7.model.db.entity.PicupInfo;

import java.util.List;

public interface PicupDaoRx {
    void insertPic(List<PicupInfo> picupInfoList);

    void detachAll();

    void deletePic(String code);

    List<PicupInfo> queryPicByCode(String code);
}
