/*
 * Loads staff duties and staff members from the greenDAO session on the io scheduler and hands
 * each result to SelectPersonView on the main thread. loadDuties puts a pseudo-duty with id
 * DUTY_ID_ALL at the front of the duty list and shows the list. It then selects the duty of the
 * staff to focus and loads that duty's staff. loadStaffs records the chosen duty id so that
 * onFilterWordsChanged can rerun the same query with new words. Each loadStaffs call first
 * disposes the previous staff query, so an older, slower result cannot replace a newer one.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SelectPersonPresenter extends BasePresenter<SelectPersonView> {

    /**
     * Id of the pseudo-duty placed first in the duty list; passing it to loadStaffs removes the
     * duty condition, so all staff are returned.
     */
    public static final long DUTY_ID_ALL = -1L;

    /**
     * Duty id from the last loadStaffs call, reused when the filter words change.
     */
    private long mFocusDutyId;
    private String mFilterWords;
    /**
     * Subscription of the staff query in flight, kept so the next loadStaffs call can dispose it.
     */
    private Disposable mStaffsDisposable;

    public void onFilterWordsChanged(String words) {
        mFilterWords = words;
        this.loadStaffs(mFocusDutyId);
    }

    public void loadDuties(Staff focusStaff) {
        // subscribeOn runs the database read on io wherever it sits in the chain, and observeOn
        // delivers the list on the main thread because the view is touched there.
        getDuties()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<StaffDuty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<StaffDuty> staffDuties) {
                        view.showDuties(staffDuties);

                        focusToStaffDuty(focusStaff, staffDuties);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Example: database duties with ids 3 and 5 become [all, 3, 5]; a staff with duty id 5 matches
     * at index 2, so the view selects position 2 and staff of duty 5 are loaded. With no focus
     * staff, or a duty id not in the list, no selection is set and all staff are loaded.
     */
    private void focusToStaffDuty(Staff focusStaff, List<StaffDuty> staffDuties) {
        if (focusStaff != null) {

            long focusDutyId = -1L;
            for (int i = 0; i < staffDuties.size(); i++) {
                if (focusStaff.getDutyId() == staffDuties.get(i).getId()) {
                    focusDutyId = focusStaff.getDutyId();
                    view.setDutySelection(i);
                    break;
                }
            }
            if (focusDutyId == -1L) {
                // This loads every staff member.
                loadStaffs(DUTY_ID_ALL);
            } else {
                loadStaffs(focusDutyId);
            }
        } else {
            loadStaffs(DUTY_ID_ALL);
        }
    }


    private Observable<List<StaffDuty>> getDuties() {
        return Observable.create(emitter -> {
            List<StaffDuty> staffDuties = getDaoSession().getStaffDutyDao().loadAll();

            StaffDuty staffDuty = new StaffDuty();
            staffDuty.setId(DUTY_ID_ALL);
            staffDuty.setName("全部");

            // Inserted at index 0 so that list positions match the positions the view uses for
            // setDutySelection.
            staffDuties.add(0, staffDuty);

            emitter.onNext(staffDuties);
        });
    }

    public void loadStaffs(long dutyId) {
        mFocusDutyId = dutyId;
        if (mStaffsDisposable != null) {
            mStaffsDisposable.dispose();
        }

        getStaffs(dutyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Staff>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mStaffsDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Staff> staffs) {
                        view.showStaff(staffs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<List<Staff>> getStaffs(long dutyId) {
        return Observable.create(emitter -> {

            StaffDao dao = getDaoSession().getStaffDao();
            QueryBuilder<Staff> queryBuilder = dao.queryBuilder();
            if (dutyId != DUTY_ID_ALL) {
                queryBuilder.where(StaffDao.Properties.DutyId.eq(dutyId));
            }

            List<Staff> staffs = queryBuilder.list();

            // Filtering is skipped for null, empty or blank words. Matching uses the untrimmed
            // words and is case-sensitive on either code or name; for example "01" keeps a staff
            // with code "A010". A staff whose comparison throws is left out.
            if (!TextUtils.isEmpty(mFilterWords) && mFilterWords.trim().length() != 0) {
                List<Staff> resultStaffs = new ArrayList<>();
                for (Staff s : staffs) {
                    try {
                        if (s.getCode().contains(mFilterWords)
                                || s.getName().contains(mFilterWords)) {
                            resultStaffs.add(s);
                        }
                    } catch (Exception e) {

                    }
                }

                staffs = resultStaffs;
            }

            emitter.onNext(staffs);
        });
    }


}
