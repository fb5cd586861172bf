/*
 * Turns taps on emoji keys into edits of one BackEditText. A single shared instance hands out
 * click, long-click, touch and item-click listeners. A click appends text or sends one backspace,
 * while a long click starts a Timer that repeats the same action every 200 ms until the touch ends
 * or, when deleting, the text is empty. The timer task never edits the view itself; it posts
 * messages to a Handler built in bindEditText, so bindEditText must run before any listener fires.
 */
package com.ixdelin.emotion.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ixdelin.emotion.R;
import com.ixdelin.emotion.adapter.EmojiAdapter;
import com.ixdelin.emotion.widget.BackEditText;

import java.util.Timer;
import java.util.TimerTask;

public class EmojiInputManager {
    private static EmojiInputManager instance = null;
    /**
     * Static and replaced on every getInstance call, so the colors in the touch listener come from
     * the context of the latest caller.
     */
    private static Context context = null;

    private RepeatInputTask repeatTask;
    private Handler handler;
    private Timer timer;
    private BackEditText editText;

    /**
     * The instance is built once, under the class lock after a second null check. Later calls
     * return it unchanged but still overwrite context.
     */
    public static EmojiInputManager getInstance(Context c) {
        EmojiInputManager.context = c;

        if (instance == null) {
            synchronized (EmojiInputManager.class) {
                if (instance == null) {
                    instance = new EmojiInputManager();
                }
            }
        }

        return instance;
    }

    public void bindEditText(BackEditText editText) {
        this.editText = editText;

        // The no-argument Handler binds to the Looper of the calling thread, so bindEditText must
        // be called on a thread with a Looper, normally the UI thread. Queued edits then run on
        // that thread. Binding again replaces both the edit text and the handler.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // what 0 sends one backspace. what 1 appends msg.obj to the text and puts the
                    // cursor at the end.
                    case 0:
                        EmojiInputManager.this.editText.dispatchKeyEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        break;
                    case 1:
                        EmojiInputManager.this.editText.setText(
                                EmojiInputManager.this.editText.getText().toString() + msg.obj.toString());
                        EmojiInputManager.this.editText.setSelection(EmojiInputManager.this.editText.getText().length());
                        break;
                }
            }
        };
    }

    public AdapterView.OnItemClickListener createItemClickListener(int kind) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();

                // Other adapters are ignored. For EmojiAdapter the last position is the delete
                // cell, matching its getCount.
                if (adapter instanceof EmojiAdapter) {
                    EmojiAdapter ada = (EmojiAdapter) adapter;

                    if (position == ada.getCount() - 1) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emoji = ada.getEmoji(position);

                        // Text is always added at the end, not at the cursor: "ab" plus "x" gives
                        // "abx", with the cursor moved to 3.
                        editText.setText(editText.getText().toString() + emoji);
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            }
        };
    }

    public View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Up or cancel ends any repeat started by a long press and restores the normal
                // background. Returning false lets click and long-click handling still run.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    v.setBackgroundColor(context.getResources().getColor(R.color.bg_horizontal_btn_normal));
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(context.getResources().getColor(R.color.bg_horizontal_btn_selected));
                }
                return false;
            }
        };
    }

    public View.OnClickListener createClickListener(final boolean delete, final String text) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delete) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                } else {
                    editText.setText(editText.getText().toString() + text);
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        };
    }

    public View.OnLongClickListener createLongClickListener(final boolean delete, final String text) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A delete repeat starts only when there is text. Returning true consumes the long
                // press, so no extra click fires on release. The first tick runs at once and then
                // every 200 ms, so a one-second hold gives about six inputs.
                if (delete) {
                    if (!editText.getText().toString().equals("")) {
                        timer = new Timer();
                        repeatTask = new RepeatInputTask(true);
                        timer.schedule(repeatTask, 0, 200);
                    }
                } else {
                    timer = new Timer();
                    repeatTask = new RepeatInputTask(false, text);
                    timer.schedule(repeatTask, 0, 200);
                }

                return true;
            }
        };
    }

    /**
     * Runs on the Timer's own thread. It only posts messages and leaves the view changes to the
     * handler's thread.
     */
    private class RepeatInputTask extends TimerTask {
        private boolean deleting = false;
        private String text = "";

        public RepeatInputTask(boolean del) {
            this.deleting = del;
        }

        public RepeatInputTask(boolean del, String text) {
            this.deleting = del;
            this.text = text;
        }

        @Override
        public void run() {
            if (deleting) {
                // Checked on every tick, so a held delete stops by itself once the text is empty
                // instead of waiting for the finger to lift.
                if (editText.getText().toString().equals("")) {
                    EmojiInputManager.this.timer.cancel();
                } else {
                    Message msg = new Message();

                    msg.what = 0;

                    handler.sendMessage(msg);
                }
            } else {
                // Only the text to add is sent; the handler appends it on the UI thread, so each
                // tick adds one more copy of text.
                Message msg = new Message();

                msg.what = 1;
                msg.obj = text;

                handler.sendMessage(msg);
            }
        }
    }
}
