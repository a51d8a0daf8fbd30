/*
 * Base observer for downloads that keeps the Disposable handed to onSubscribe and passes it to the
 * subclass hook. A subclass can then track the subscription in a CompositeDisposable and later
 * remove it via getDisposable(). onComplete does nothing, and subclasses supply onNext and
 * onError.
 */
package cn.com.pelribex.pad7.model.http.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DownloadObserver<T> implements Observer<T> {

    private Disposable disposable;

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before the hook runs, so getDisposable() is already set when onNext arrives.
        disposable = d;
        onCreateDisposable(d);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onCreateDisposable(Disposable d);

}
