/*
 * Loads the background image path for the gallery's parent screen. The repository stream runs on
 * the IO scheduler and is observed on the Android main thread, and each path goes to the view.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.repository.BackgroundRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GalleryParentPresenter extends BasePresenter<GalleryParentView> {
    private BackgroundRepository backgroundRepository = new BackgroundRepository();

    public void loadBackgroundImage(){
        backgroundRepository.localPics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>(compositeDisposable) {
                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread, so the view may update UI directly.
                        view.loadBackgroundImage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and their message shown to the user.
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
