/*
 * Shows modal alert dialogs from AppActivity.instance and reports the pressed button by passing a
 * JSON string such as {"type":2,"button":0} to HandleHelper.stopHandler under the "dialog" tag.
 * Button 0 is the positive button and 1 the negative one; type tells the receiver which dialog
 * answered and is fixed at 1 for the no-network dialog. Each method builds and shows its dialog
 * inside runOnUiThread, so it can be called from any thread and returns before the user answers.
 */
package gsn.zingplay.utils;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

import com.melrotix.portal.AppActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UIHelper {
    public static native void nativeOnDialogResponse(int dialogType,
            int button);

    /**
     * Two-button dialog whose result carries the caller's type; it is non-cancelable and swallows
     * every key, so only one of its two buttons closes it and produces a report.
     */
    public static void showYesNoDialog(final String title, final String message, final String okTxt, final String cancelTxt, final int type) {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Builder builder = new Builder(AppActivity.instance);
                OnClickListener listenerOk = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh object per click; if put throws, the trace is printed and the
                        // object is still sent with whatever fields were already set.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", type);
                            obj.put("button", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sends the JSON text, e.g. {"type":3,"button":0} for type 3, to the
                        // handler tagged "dialog".
                        HandleHelper.stopHandler("dialog", obj.toString());
                    }
                };
                
                OnClickListener listenerCancel = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", type);
                            // 1 marks the negative button, distinguishing cancel from OK for the
                            // same type.
                            obj.put("button", 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HandleHelper.stopHandler("dialog", obj.toString());
                    }
                };

                OnKeyListener onKeyListener = new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consume every key so the dialog cannot be dismissed
                        return true;
                    }
                };

                builder.setPositiveButton(okTxt, listenerOk);
                builder.setNegativeButton(cancelTxt, listenerCancel);
                builder.setOnKeyListener(onKeyListener);
                builder.setTitle(title);
                builder.setMessage(message);
                // setCancelable(false) blocks back-press and outside-touch cancelling, and the key
                // listener above also consumes all key events.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * Blocking no-network dialog: the positive button re-checks connectivity and reports
     * {"type":1,"button":0} only once a connection exists; otherwise it shows a fresh copy of this
     * dialog, so the user stays here until online or until choosing the negative button.
     */
    public static void showNoNetwork(){
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Builder builder = new Builder(AppActivity.instance);
                OnClickListener listenerOk = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The clicked button has already dismissed this dialog, so showing a new
                        // one is what keeps the prompt on screen.
                        boolean network = NetworkUtility.checkNetworkAvaiable();
                        if (network) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("type", 1);
                                obj.put("button", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            HandleHelper.stopHandler("dialog", obj.toString());
                        } else {
                            // Each failed retry creates a new dialog; there is no retry limit.
                            UIHelper.showNoNetwork();
                        }
                    }
                };
                
                OnClickListener listenerCancel = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", 1);
                            obj.put("button", 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The negative button reports {"type":1,"button":1} without checking the
                        // network.
                        HandleHelper.stopHandler("dialog", obj.toString());
                    }
                };

                OnKeyListener onKeyListener = new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consume every key so the dialog cannot be dismissed
                        return true;
                    }
                };

                builder.setPositiveButton("Th\u1eed l\u1ea1i", listenerOk);
                builder.setNegativeButton("Tho\u00e1t", listenerCancel);
                builder.setOnKeyListener(onKeyListener);
                builder.setTitle("Th\u00f4ng b\u00e1o");
                builder.setMessage("B\u1ea1n c\u1ea7n c\u00f3 k\u1ebft n\u1ed1i m\u1ea1ng");
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }
    
    /**
     * Single-button dialog; unlike the others its key listener lets keys through, but
     * setCancelable(false) still keeps back from dismissing it, so only the OK button closes it
     * and reports the caller's type with button 0.
     */
    public static void showOkDialog(final String title,
            final String message, final String okTxt, final int type) {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Builder builder = new Builder(AppActivity.instance);
                OnClickListener listenerOk = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("type", type);
                            obj.put("button", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HandleHelper.stopHandler("dialog", obj.toString());
                    }
                };

                OnKeyListener onKeyListener = new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                            KeyEvent event) {
                        // Returning false leaves key events to the dialog's default handling.
                        return false;
                    }
                };

                builder.setPositiveButton(okTxt, listenerOk);
                builder.setOnKeyListener(onKeyListener);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

}
