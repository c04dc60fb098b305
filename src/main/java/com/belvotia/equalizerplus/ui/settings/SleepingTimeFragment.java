/*
 * Lets the user switch the player's sleep timer on or off and set its length, either from five
 * preset minute check boxes or as a custom count typed into a dialog. Each choice is written to
 * PreferenceManager and then sent to the shared Player by starting or stopping its timer.
 * loadDefaultSetting copies the stored values back into the views when the view is created and
 * again on each SleepingTimeEvent from the RxBus. The boxes behave like radio buttons:
 * onSelectSleepingTimes checks one box and unchecks the rest, and mCurrentIndex records which
 * preset is current.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.source.PreferenceManager;
import com.belvotia.equalizerplus.event.SleepingTimeEvent;
import com.belvotia.equalizerplus.player.Player;
import com.belvotia.equalizerplus.ui.base.BaseFragment;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Sleeping Time Fragment
 */
public class SleepingTimeFragment extends BaseFragment {
    @BindView(R.id.sc_sleeping)
    SwitchCompat mScSleeping;

    @BindView(R.id.cb_10)
    AppCompatCheckBox mCb10;

    @BindView(R.id.cb_20)
    AppCompatCheckBox mCb20;

    @BindView(R.id.cb_30)
    AppCompatCheckBox mCb30;

    @BindView(R.id.cb_60)
    AppCompatCheckBox mCb60;

    @BindView(R.id.cb_90)
    AppCompatCheckBox mCb90;

    @BindView(R.id.tv_manual_minutes)
    TextView mTvManualMinutes;

    @BindString(R.string.sleeping_time_formatter)
    String mSleepingTimeFormatter;

    /**
     * Preset boxes in index order 0 to 4, the same indexes the check handlers pass to
     * onSelectSleepingTimes and compare with mCurrentIndex.
     */
    ArrayList<AppCompatCheckBox> mAppCompatCheckBoxes = new ArrayList<>();

    private Player mPlayer;
    /**
     * Index of the selected preset, or -1 for a manual time or no selection; an unchecked box
     * clears the stored time only when its index equals this.
     */
    private int mCurrentIndex = -1;
    /**
     * Each flag swallows the one change callback that loadDefaultSetting triggers by checking a
     * box that is not checked yet. Restoring the saved state then neither rewrites the preference
     * nor restarts the player's timer.
     */
    boolean is10InitCheck = false,
            is20InitCheck = false,
            is30InitCheck = false,
            is60InitCheck = false,
            is90InitCheck = false;

    @Override
    protected int getFragmentLayoutResourceId() {
        return R.layout.fragment_sleeping_time;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayer = Player.getInstance();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Cleared first so that a view created again does not keep the old boxes in the list
        // beside the new ones.
        mAppCompatCheckBoxes.clear();
        mAppCompatCheckBoxes.add(mCb10);
        mAppCompatCheckBoxes.add(mCb20);
        mAppCompatCheckBoxes.add(mCb30);
        mAppCompatCheckBoxes.add(mCb60);
        mAppCompatCheckBoxes.add(mCb90);

        loadDefaultSetting();
    }

    private void loadDefaultSetting() {
        mScSleeping.setChecked(PreferenceManager.isSleepingTime(getActivity()));
        // A stored 10, 20, 30, 60 or 90 maps to a preset box. Any other positive value, such as
        // 45, counts as manual and only updates the text. Zero or less leaves the views unchanged.
        int times = PreferenceManager.getSleepingTimes(getActivity());
        if (times == 10) {
            // The flag is set only while the box is still unchecked, because setChecked(true) on a
            // checked box fires no callback, and a flag left set would swallow the user's next
            // real toggle.
            is10InitCheck = !mCb10.isChecked();
            mCurrentIndex = 0;
            mCb10.setChecked(true);
        } else if (times == 20) {
            is20InitCheck = !mCb20.isChecked();
            mCurrentIndex = 1;
            mCb20.setChecked(true);
        } else if (times == 30) {
            is30InitCheck = !mCb30.isChecked();
            mCurrentIndex = 2;
            mCb30.setChecked(true);
        } else if (times == 60) {
            is60InitCheck = !mCb60.isChecked();
            mCurrentIndex = 3;
            mCb60.setChecked(true);
        } else if (times == 90) {
            is90InitCheck = !mCb90.isChecked();
            mCurrentIndex = 4;
            mCb90.setChecked(true);
        } else if (times > 0) {
            mCurrentIndex = -1;
            mTvManualMinutes.setText(String.format(mSleepingTimeFormatter, times));
        }
    }

    @OnCheckedChanged(R.id.sc_sleeping)
    void onSleepingTimeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state, then starts the timer when on and stops it when off; the player
        // is skipped if getInstance gave null.
        PreferenceManager.setSleepingTime(getActivity(), isChecked);
        if (mPlayer != null) {
            if (isChecked) {
                mPlayer.startSleepingTime();
            } else {
                mPlayer.stopSleepingTime();
            }
        }
    }

    private void onSelectSleepingTimes(int index, int times) {
        // mCurrentIndex must change before the loop, because unchecking the other boxes runs their
        // handlers, which store 0 only when mCurrentIndex equals their index. Example: going from
        // 10 (index 0) to 30 (index 2) sets 2 and stores 30; unchecking cb_10 then sees 2 != 0 and
        // keeps 30.
        mCurrentIndex = index;
        PreferenceManager.setSleepingTimes(getActivity(), times);
        // Only the box at index stays checked; with index -1 for a manual time, every preset box
        // ends up unchecked.
        for (int i = 0; i < mAppCompatCheckBoxes.size(); i++) {
            mAppCompatCheckBoxes.get(i).setChecked(index == i);
        }
        if (mPlayer != null) {
            mPlayer.startSleepingTime();
        }
    }

    @OnCheckedChanged(R.id.cb_10)
    void onSleepingTimes10CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A pending init flag takes this callback from loadDefaultSetting without touching the
        // preference or the player.
        if (is10InitCheck) {
            is10InitCheck = false;
        } else if (isChecked) {
            onSelectSleepingTimes(0, 10);
        } else {
            // Unchecking the current preset stores 0 but leaves the timer running; onDestroy stops
            // it later if the stored time is still 0 or less.
            if (mCurrentIndex == 0) {
                PreferenceManager.setSleepingTimes(getActivity(), 0);
            }
        }
    }

    /**
     * The 20, 30, 60 and 90 minute handlers follow the 10-minute one, using indexes 1 to 4.
     */
    @OnCheckedChanged(R.id.cb_20)
    void onSleepingTimes20CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (is20InitCheck) {
            is20InitCheck = false;
        } else if (isChecked) {
            onSelectSleepingTimes(1, 20);
        } else {
            if (mCurrentIndex == 1) {
                PreferenceManager.setSleepingTimes(getActivity(), 0);
            }
        }
    }

    @OnCheckedChanged(R.id.cb_30)
    void onSleepingTimes30CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (is30InitCheck) {
            is30InitCheck = false;
        } else if (isChecked) {
            onSelectSleepingTimes(2, 30);
        } else {
            if (mCurrentIndex == 2) {
                PreferenceManager.setSleepingTimes(getActivity(), 0);
            }
        }
    }

    @OnCheckedChanged(R.id.cb_60)
    void onSleepingTimes60CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (is60InitCheck) {
            is60InitCheck = false;
        } else if (isChecked) {
            onSelectSleepingTimes(3, 60);
        } else {
            if (mCurrentIndex == 3) {
                PreferenceManager.setSleepingTimes(getActivity(), 0);
            }
        }
    }

    @OnCheckedChanged(R.id.cb_90)
    void onSleepingTimes90CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (is90InitCheck) {
            is90InitCheck = false;
        } else if (isChecked) {
            onSelectSleepingTimes(4, 90);
        } else {
            if (mCurrentIndex == 4) {
                PreferenceManager.setSleepingTimes(getActivity(), 0);
            }
        }
    }

    @OnClick(R.id.ll_manual_modification)
    void onManualModification() {
        EditSleepingTimeDialogFragment.createSleepingTimes()
                .setCallback(new EditSleepingTimeDialogFragment.Callback() {

                    @Override
                    public void onCreated(int sleepingTimes) {
                        // Values of 0 or less from the dialog are ignored. A positive value is
                        // stored under index -1, which unchecks all presets, and is then shown in
                        // the manual text.
                        if (sleepingTimes > 0) {
                            onSelectSleepingTimes(-1, sleepingTimes);
                            mTvManualMinutes.setText(String.format(mSleepingTimeFormatter, sleepingTimes));
                        }
                    }
                })
                .show(getFragmentManager().beginTransaction(), "CreateSleepingTimes");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPlayer != null) {
            // The timer is stopped on exit only when no positive duration is stored, for example
            // after the current box was unchecked; otherwise it keeps running after the screen
            // closes.
            if (PreferenceManager.getSleepingTimes(getActivity()) <= 0) {
                mPlayer.stopSleepingTime();
            }
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Other event types on the shared bus are ignored; a SleepingTimeEvent
                        // reloads the switch, boxes and manual text from preferences.
                        if (event instanceof SleepingTimeEvent) {
                            loadDefaultSetting();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }
}
