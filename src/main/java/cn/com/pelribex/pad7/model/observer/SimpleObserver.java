package cn.com.pelribex.pad7.model.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subscription joins the owner's composite, so it ends when the owner disposes the
 * composite. Subclasses handle onNext and onError; completion does nothing.
 */
public abstract class SimpleObserver<T> implements Observer<T> {

    private final CompositeDisposable compositeDisposable;

    public SimpleObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onComplete() {
    }
}
