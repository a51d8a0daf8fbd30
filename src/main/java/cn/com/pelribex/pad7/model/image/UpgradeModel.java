/*
 * Works out which item images to download or remove after a data update. getPadItems loads the
 * items joined to their pad relations, ordered by id, without repeats. getIncreaseItems then
 * checks each item's small, big, vertical and GIF image in that order. A wanted image whose
 * recorded timestamp differs from the item's picture modification time becomes a DownloadItem
 * carrying the type and item. An image the item no longer has is deleted from disk and its
 * recorded timestamp cleared. Demo mode emits an empty list and changes nothing.
 */
package cn.com.pelribex.pad7.model.image;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ImageFileRecord;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.http.download.DownloadItem;
import cn.com.pelribex.pad7.model.http.download.UpdateData;
import cn.com.pelribex.pad7.utils.FileUtil;
import cn.com.pelribex.pad7.utils.PadLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UpgradeModel {

    /**
     * Emits exactly one list, then completes. The file deletions and record updates below run
     * during subscription, on the subscribing thread.
     */
    public Observable<List<DownloadItem>> getIncreaseItems() {
        return getPadItems()
                .flatMap(new Function<List<ItemBean>, ObservableSource<List<DownloadItem>>>() {
                    @Override
                    public ObservableSource<List<DownloadItem>> apply(List<ItemBean> items) {
                        return new ObservableSource<List<DownloadItem>>() {
                            @Override
                            public void subscribe(Observer<? super List<DownloadItem>> observer) {
                                // The list is empty when nothing changed, and it is also emitted
                                // empty in demo mode.
                                List<DownloadItem> itemList = new ArrayList<>();
                                if (DemoManager.isDemoMode()) {
                                    // Returns before the loop, so demo mode never deletes files or
                                    // writes records.
                                    observer.onNext(itemList);
                                    observer.onComplete();
                                    return;
                                }
                                // Counts only deletions that succeeded and is used just for the
                                // log line; records are cleared whether or not a file existed.
                                int delete = 0;
                                for (ItemBean item : items) {
                                    //判断有没有小图
                                    if (item.getHasPicHorizontalSmall()) {
                                        //有图，且图片有新的，就下载
                                        if (item.getPicModifyTime() != null
                                                && !item.getPicModifyTime().equals(getImageTimeStamp(item.getImageFileRecord(), Constants.IMG_TYPE_SMALL))) {
                                            // A download is queued when the item has a
                                            // modification time that differs from the recorded
                                            // one. A missing record or a null recorded value
                                            // counts as different, so an image never downloaded is
                                            // fetched, while a null modification time skips the
                                            // download.
                                            String path = ImageUrlProvider.getItemDiskPath(item.getId(), false, false);
                                            DownloadItem<ItemBean> downloadItem = new DownloadItem<>();
                                            downloadItem.setTargetPath(path);
                                            // The relative server path is expanded into a full
                                            // URL; getItemHttpPath yields null if that fails.
                                            downloadItem.setUrl(ImageUrlProvider.getItemHttpPath(item.getPicUrlHorizontalSmall()));
                                            UpdateData<ItemBean> updateData = new UpdateData<>();
                                            updateData.type = Constants.IMG_TYPE_SMALL;
                                            updateData.data = item;
                                            // UpdateData carries the image type and the item along
                                            // with the download, so the finished file can be
                                            // matched to the right record field.
                                            downloadItem.setExtra(updateData);
                                            itemList.add(downloadItem);
                                        } else {
                                            //图片没有发生更改，不下载
                                        }
                                    } else {
                                        //已下载的缩小图删除
                                        String path = ImageUrlProvider.getItemDiskPath(item.getId(), false, false);
                                        // Deleting a file that is already absent just leaves the
                                        // counter unchanged.
                                        if (FileUtil.deleteFile(new File(path))) {
                                            delete++;
                                        }
                                        // Clearing to null means that if the image comes back
                                        // later, the stored value no longer matches the
                                        // modification time and the image is downloaded again.
                                        updateImageRecord(item.getId(), Constants.IMG_TYPE_SMALL, null);
                                    }
                                    //判断有没有大图，以下相同
                                    if (item.getHasPicHorizontalBig()) {
                                        if (item.getPicModifyTime() != null
                                                && !item.getPicModifyTime().equals(getImageTimeStamp(item.getImageFileRecord(), Constants.IMG_TYPE_BIG))) {
                                            // The big image follows the same rules and goes to the
                                            // big directory, comparing against the same item-level
                                            // modification time as the small one.
                                            String path = ImageUrlProvider.getItemDiskPath(item.getId(), false, true);
                                            DownloadItem<ItemBean> downloadItem = new DownloadItem<>();
                                            downloadItem.setTargetPath(path);
                                            downloadItem.setUrl(ImageUrlProvider.getItemHttpPath(item.getPicUrlHorizontalBig()));
                                            UpdateData<ItemBean> updateData = new UpdateData<>();
                                            updateData.type = Constants.IMG_TYPE_BIG;
                                            updateData.data = item;
                                            downloadItem.setExtra(updateData);
                                            itemList.add(downloadItem);
                                        } else {
                                            //图片没有发生更改，不下载
                                        }
                                    } else {
                                        //已下载的大图删除
                                        String path = ImageUrlProvider.getItemDiskPath(item.getId(), false, true);
                                        if (FileUtil.deleteFile(new File(path))) {
                                            delete++;
                                        }
                                        updateImageRecord(item.getId(), Constants.IMG_TYPE_BIG, null);
                                    }

                                    //判断有没有竖图
                                    if (item.getHasPicVertical()) {
                                        if (item.getPicModifyTime() != null
                                                && !item.getPicModifyTime().equals(getImageTimeStamp(item.getImageFileRecord(), Constants.IMG_TYPE_VER))) {
                                            // The vertical image goes to the vertical directory,
                                            // with the URL taken from getPicUrlVertical.
                                            String path = ImageUrlProvider.getItemDiskPath(item.getId(), true, false);
                                            DownloadItem<ItemBean> downloadItem = new DownloadItem<>();
                                            downloadItem.setTargetPath(path);
                                            downloadItem.setUrl(ImageUrlProvider.getItemHttpPath(item.getPicUrlVertical()));
                                            UpdateData<ItemBean> updateData = new UpdateData<>();
                                            updateData.type = Constants.IMG_TYPE_VER;
                                            updateData.data = item;
                                            downloadItem.setExtra(updateData);
                                            itemList.add(downloadItem);
                                        } else {
                                            //图片没有发生更改，不下载
                                        }
                                    } else {
                                        //已下载的竖图删除
                                        String path = ImageUrlProvider.getItemDiskPath(item.getId(), true, false);
                                        if (FileUtil.deleteFile(new File(path))) {
                                            delete++;
                                        }
                                        updateImageRecord(item.getId(), Constants.IMG_TYPE_VER, null);
                                    }

                                    //判断有没有gif
                                    if (item.getIsHasGifPic()) {
                                        //有图，且图片有新的，就下载
                                        if (item.getPicModifyTime() != null
                                                && !item.getPicModifyTime().equals(getImageTimeStamp(item.getImageFileRecord(), Constants.IMG_TYPE_GIF))) {
                                            // The GIF goes to the GIF directory, which
                                            // getItemImagePath checks before deciding between the
                                            // remote GIF URL and the static image.
                                            String path = ImageUrlProvider.getItemGifDiskPath(item.getId());
                                            DownloadItem<ItemBean> downloadItem = new DownloadItem<>();
                                            downloadItem.setTargetPath(path);
                                            downloadItem.setUrl(ImageUrlProvider.getItemHttpPath(item.getGifPicUrl()));
                                            UpdateData<ItemBean> updateData = new UpdateData<>();
                                            updateData.type = Constants.IMG_TYPE_GIF;
                                            updateData.data = item;
                                            downloadItem.setExtra(updateData);
                                            itemList.add(downloadItem);
                                        } else {
                                            //图片没有发生更改，不下载
                                        }
                                    } else {
                                        //已下载的GIF删除
                                        String path = ImageUrlProvider.getItemGifDiskPath(item.getId());
                                        if (FileUtil.deleteFile(new File(path))) {
                                            delete++;
                                        }
                                        updateImageRecord(item.getId(), Constants.IMG_TYPE_GIF, null);
                                    }

                                }
                                // Deletions are logged first, then the number of queued downloads.
                                PadLogger.logAndDebug("download", "getIncreaseItems delete " + delete + " images");
                                PadLogger.logAndDebug("download", "getIncreaseItems " + itemList.size() + " images to download");
                                observer.onNext(itemList);
                                observer.onComplete();
                            }
                        };
                    }
                });
    }

    private Observable<List<ItemBean>> getPadItems() {
        return Observable.create(new ObservableOnSubscribe<List<ItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ItemBean>> emitter) {
                // Runs the query when subscribed, not when getPadItems is called.
                QueryBuilder<ItemBean> queryBuilder = PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder();
                // The inner join keeps only items that have a pad relation row, and an item with
                // several such rows comes back once per row.
                queryBuilder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId);
                queryBuilder.orderAsc(ItemBeanDao.Properties.Id);
                List<ItemBean> itemBeans = queryBuilder.build().list();
                List<ItemBean> realItemBeans = new ArrayList<>();
                // Removing duplicates depends on the ascending id order, which places equal ids
                // next to each other; e.g. ids 3, 3, 5 become 3, 5, and the first row of each id
                // is kept.
                long id = 0;
                for (ItemBean itemBean : itemBeans) {
                    if (itemBean.getId() != id) {
                        realItemBeans.add(itemBean);
                        id = itemBean.getId();
                    }
                }
                emitter.onNext(realItemBeans);
                emitter.onComplete();
            }
        });

    }

    /**
     * type：0竖图，1缩小图，2大图，3gif
     */
    private String getImageTimeStamp(ImageFileRecord imageFileRecord, int type) {
        // A null record gives a null timestamp, which never equals a non-null modification time,
        // so the image is treated as new.
        if (imageFileRecord == null) {
            return null;
        }
        String result;
        switch (type) {
            // Each type reads its own record field; the mapping must stay the same as in
            // updateImageRecord.
            case Constants.IMG_TYPE_VER:
                result = imageFileRecord.getVertical();
                break;
            case Constants.IMG_TYPE_BIG:
                result = imageFileRecord.getBig();
                break;
            case Constants.IMG_TYPE_GIF:
                result = imageFileRecord.getGif();
                break;
            default:
                // Any type other than vertical, big and GIF, which includes the small type used
                // here, reads the normal field.
                result = imageFileRecord.getNormal();
                break;
        }
        return result;
    }

    /**
     * The record is keyed by the item id, so loading it first preserves the other three
     * timestamps; only the field for the given type is overwritten.
     */
    private void updateImageRecord(long itemId, int type, String lastModified) {
        ImageFileRecord imageFileRecord = PadApplication.getInstance().getDaoSession().getImageFileRecordDao().load(itemId);
        if (imageFileRecord == null) {
            // A missing record is created even when lastModified is null, so clearing a timestamp
            // can leave behind a record with empty fields.
            imageFileRecord = new ImageFileRecord();
            imageFileRecord.setItemId(itemId);
        }
        switch (type) {
            case Constants.IMG_TYPE_VER:
                imageFileRecord.setVertical(lastModified);
                break;
            case Constants.IMG_TYPE_BIG:
                imageFileRecord.setBig(lastModified);
                break;
            case Constants.IMG_TYPE_GIF:
                imageFileRecord.setGif(lastModified);
                break;
            default:
                imageFileRecord.setNormal(lastModified);
                break;
        }
        // insertOrReplace covers both the new-record case and the loaded-record case in one write.
        PadApplication.getInstance().getDaoSession().getImageFileRecordDao().insertOrReplace(imageFileRecord);
    }

}
