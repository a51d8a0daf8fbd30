/*
 * Contract for saving a list of base records and deleting all of them.
 */
package cn.com.pelribex.pad7.model.db.rxdao;

import java.util.List;

public interface ArchivesDao {

    void saveBaseInfo(List result);

    void deleteAll();

}
