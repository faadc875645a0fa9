/*
 * Shows a progress overlay inside an Activity's own layout (a LinearLayout with a message, a
 * progress bar and optional left and right texts) and, in the automatic path, sends one JSON
 * request to the current online server over TCP. ShowDialog pins the orientation, shows the views
 * and checks connectivity on the UI thread. A worker thread then waits until AvailableServer
 * reports a server online and calls SendCommand, which writes the request, reads one reply line
 * and hands it to RecieveTCP_Response, or broadcasts a warning or error intent through
 * LocalBroadcastManager. ShowDialog_ManualTask shows the same overlay without any network work, so
 * the caller drives it with the setters and must call hidedialog. The context is cast to Activity
 * throughout, and the static dialogIsShowing flag is shared by all instances.
 */
package com.zenberel.my_kika_kyo.DialogsInternal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.AvailableServer;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.NetworkUtil;
import com.zenberel.my_kika_kyo.OrientationUtils;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.RecieveTCP_Response;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class ServerRequestInternalDialog
{
    /**
     * Assigned by SendCommand on the worker thread and closed by hidedialog on the UI thread.
     * Hiding the overlay while a request is still blocked in connect or readLine makes that call
     * throw, which sends it into SendCommand's catch blocks.
     */
    Socket socket;
    String className = this.getClass().getSimpleName();
    /**
     * Keeps at most the first 21 characters of the class name, so "ServerRequestInternalDialog"
     * becomes "ServerRequestInternal |". A shorter name is kept whole.
     */
    String logTag = StringUtils.substring(className, 0, 21) + " |";
    Context context;
    LinearLayout linearLayout_Dialog;
    ContentLoadingProgressBar progressBar;
    TextView textView_Dialog_message;
    TextView textView_LeftMessage;
    TextView textView_RightMessage;
    /**
     * Static, so one flag covers every instance. ShowDialog_ManualTask refuses to show while it is
     * true, but ShowDialog does not check it.
     */
    public static boolean dialogIsShowing = false;
    String title, message;
    String command = null;
    boolean setCancelable;
    boolean disableUserInteraction;
    LocalBroadcastManager localBroadcastManager;
    HashMap<String, Object> infoGoingToServer;
    /**
     * Both timeouts are in milliseconds, so 10000 is 10 seconds. The connection timeout bounds
     * socket.connect, and the response timeout is the socket read timeout applied to each blocking
     * read.
     */
    int connectionTimeout = 10000;
    int responseTimeout = 10000;

    public void ShowDialog()
    {
        // Must be set before SendCommand runs, because both the reply handler and the failure
        // broadcasts use it.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        // Locks to the sensor variant of the current orientation, which still allows a 180-degree
        // flip but blocks a switch between portrait and landscape while the overlay is up.
        // hidedialog releases the lock unless lockOrientation is true.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        linearLayout_Dialog.setVisibility(View.VISIBLE);

        if (StringUtils.isEmpty(message))
        {
            textView_Dialog_message.setVisibility(View.GONE);
        }
        else
        {
            textView_Dialog_message.setVisibility(View.VISIBLE);
            textView_Dialog_message.setText(message);
        }

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);

        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches. hidedialog clears it whether
        // or not it was set here.
        if (disableUserInteraction)
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        dialogIsShowing = true;

        // Runs on the calling UI thread before any worker thread starts, so with no network no
        // thread or socket is created at all.
        int status = NetworkUtil.getConnectivityStatus(context);

        // With no network this dialog is hidden and the error is shown.
        if (status == NetworkUtil.TYPE_NOT_CONNECTED)
        {
            hidedialog();
            MyMethods.ErrorDialog(context, "No connection detected.", "Enable Wi-Fi or Mobile data and try again.", true);
        }
        else
        {
            // Network I/O and the polling wait below must stay off the main thread, which is why
            // all of this runs on a plain background thread.
            new Thread()
            {
                @Override
                public void run()
                {
                    // Only when no server is online does the thread ask AvailableServer to load
                    // one and tell the user it is searching.
                    if (!AvailableServer.thereIsAserverONLINE())
                    {
                        AvailableServer.LoadServer();

                        ((Activity) context).runOnUiThread(()  ->
                        {
                            textView_Dialog_message.setVisibility(View.VISIBLE);
                            textView_Dialog_message.setText(context.getString(R.string.searching_for_a_server));
                        });

                        //wait
                        while (AvailableServer.loadingServer)
                        {
                            try
                            {
                                sleep(100);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Checked again after loading. If there is still no server, the overlay is
                    // hidden and the error is shown on the UI thread, and the thread ends without
                    // sending anything.
                    if (!AvailableServer.thereIsAserverONLINE())
                    {
                        ((Activity) context).runOnUiThread(()  ->
                        {
                            hidedialog();
                            MyMethods.ErrorDialog(context, "Servers unavailable", "Please try again later", true);
                        });

                        return;
                    }

                    ((Activity) context).runOnUiThread(()  ->
                    {
                        // Replaces the "searching" text with the caller's message before the
                        // request goes out.
                        textView_Dialog_message.setVisibility(View.VISIBLE);
                        textView_Dialog_message.setText(message);
                    });

                    // Runs on this worker thread and blocks it until the reply is handled or the
                    // request fails.
                    SendCommand(infoGoingToServer, command);
                }
            }.start();
        }
    }

    /**
     * Shows the same overlay as ShowDialog but does no connectivity check, server lookup or
     * request. Progress and messages are then set by the caller, which must also call hidedialog.
     */
    public void ShowDialog_ManualTask()
    {
        if (dialogIsShowing)
        {
            Toast.makeText(context, "internal dialog already showing", Toast.LENGTH_LONG).show();
            return;
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        linearLayout_Dialog.setVisibility(View.VISIBLE);

        if (StringUtils.isEmpty(message))
        {
            textView_Dialog_message.setVisibility(View.GONE);
        }
        else
        {
            textView_Dialog_message.setVisibility(View.VISIBLE);
            textView_Dialog_message.setText(message);
        }

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);

        if (disableUserInteraction)
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        dialogIsShowing = true;
    }

    public int counter = 0;

    /**
     * Sets the bar's value. ProgressBar clamps it to the bar's range, which is 0 to 100 unless the
     * max is changed.
     */
    public void setProgress(int i)
    {
        progressBar.setProgress(i);
    }

    /**
     * A null or empty text clears and hides the view. Only the left-right constructor sets
     * textView_LeftMessage, and like the other setters this touches views, so it must be called on
     * the UI thread.
     */
    public void setMessageLeft(String msg)
    {
        if (StringUtils.isEmpty(msg))
        {
            textView_LeftMessage.setText("");
            textView_LeftMessage.setVisibility(View.GONE);
        }
        else
        {
            textView_LeftMessage.setVisibility(View.VISIBLE);
            textView_LeftMessage.setText(msg);
        }
    }

    public void setMessageRight(String msg)
    {
        if (StringUtils.isEmpty(msg))
        {
            textView_RightMessage.setText("");
            textView_RightMessage.setVisibility(View.GONE);
        }
        else
        {
            textView_RightMessage.setVisibility(View.VISIBLE);
            textView_RightMessage.setText(msg);
        }
    }

    /**
     * Same empty-means-hidden rule as the left and right setters, applied to the main message
     * view.
     */
    public void setMessage(String msg)
    {
        if (StringUtils.isEmpty(msg))
        {
            textView_Dialog_message.setText("");
            textView_Dialog_message.setVisibility(View.GONE);
        }
        else
        {
            textView_Dialog_message.setVisibility(View.VISIBLE);
            textView_Dialog_message.setText(msg);
        }
    }

    /**
     * Touches views, so it must run on the UI thread, which is why the worker calls it through
     * runOnUiThread. It also closes the socket, ending any request still in progress.
     */
    public void hidedialog()
    {
        linearLayout_Dialog.setVisibility(View.GONE);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialogIsShowing = false;

        try
        {
            if (socket != null)
                socket.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (!lockOrientation)
            OrientationUtils.unlockOrientation((Activity) context);
    }

    /**
     * When true, hidedialog leaves the orientation pinned after hiding the overlay.
     */
    public boolean lockOrientation = false;

    /**
     * Keeps the default 10-second timeouts. The left and right text views stay null, so
     * setMessageLeft and setMessageRight cannot be used with this constructor.
     */
    public ServerRequestInternalDialog(String title, // 0
                                       String message, // 1
                                       String command, // 2
                                       Context context, // 3
                                       LinearLayout linearLayout_Dialog, // 4
                                       TextView textView_Dialog_message, // 5
                                       ContentLoadingProgressBar progressBar, // 6
                                       boolean setCancelable, // 7
                                       boolean disableUserInteraction, // 8
                                       HashMap<String, Object> infoGoingToServer) // 9
    {
        this.title = title;
        this.message = message;
        this.context = context;
        this.command = command;
        this.linearLayout_Dialog = linearLayout_Dialog;
        this.textView_Dialog_message = textView_Dialog_message;
        this.setCancelable = setCancelable;
        this.disableUserInteraction = disableUserInteraction;
        this.infoGoingToServer = infoGoingToServer;
        this.progressBar = progressBar;
    }

    // LEFT RIGHT DIALOG
    public ServerRequestInternalDialog(Context context, // 0
                                       LinearLayout linearLayout_Dialog, // 1
                                       TextView textView_Dialog_message, // 2
                                       ContentLoadingProgressBar progressBar_leftright, // 3
                                       TextView textView_LeftMessage, // 4
                                       TextView textView_RightMessage) // 5
    {
        this.context = context;
        this.linearLayout_Dialog = linearLayout_Dialog;
        this.textView_Dialog_message = textView_Dialog_message;
        this.setCancelable = false;
        this.disableUserInteraction = true;
        this.progressBar = progressBar_leftright;
        this.textView_LeftMessage = textView_LeftMessage;
        this.textView_RightMessage = textView_RightMessage;
    }

    /**
     * Same as the ten-argument constructor, but with both timeouts in milliseconds supplied by the
     * caller.
     */
    public ServerRequestInternalDialog(String title, // 0
                                       String message, // 1
                                       String command, // 2
                                       Context context, // 3
                                       LinearLayout linearLayout_Dialog, // 4
                                       TextView textView_Dialog_message, // 5
                                       ContentLoadingProgressBar progressBar, // 6
                                       boolean setCancelable, // 7
                                       boolean disableUserInteraction, // 8
                                       HashMap<String, Object> infoGoingToServer, // 9
                                       int connectionTimeout, // 10
                                       int responseTimeout // 11
    )
    {
        this.title = title;
        this.message = message;
        this.context = context;
        this.command = command;
        this.linearLayout_Dialog = linearLayout_Dialog;
        this.textView_Dialog_message = textView_Dialog_message;
        this.setCancelable = setCancelable;
        this.disableUserInteraction = disableUserInteraction;
        this.infoGoingToServer = infoGoingToServer;
        this.progressBar = progressBar;
        this.connectionTimeout = connectionTimeout;
        this.responseTimeout = responseTimeout;
    }

    /**
     * Reads the target address and port from AndroidApplication.OnlineServer, so a server must
     * already be selected. A non-numeric port makes Integer.parseInt throw NumberFormatException,
     * which the IllegalArgumentException catch turns into the "Port number!" error.
     */
    public void SendCommand(HashMap<String, Object> info, String command)
    {
        try
        {
            Bundle bundle = new Bundle();
            Intent intent = null;
            // Starts as true and becomes false only after the reply has been handled, so the
            // finally block treats every exit before that point as a failure.
            boolean error = true;

            try
            {
                // An onion address is left unresolved, so that the proxy resolves it and not this device's DNS.
                InetSocketAddress socketAddress = StringUtils.containsIgnoreCase(AndroidApplication.OnlineServer.server_Address_TCP.value, ".onion")
                        ? InetSocketAddress.createUnresolved( AndroidApplication.OnlineServer.server_Address_TCP.value,
                        Integer.parseInt( AndroidApplication.OnlineServer.server_TCP_Port.value) )
                        : new InetSocketAddress( AndroidApplication.OnlineServer.server_Address_TCP.value,
                        Integer.parseInt( AndroidApplication.OnlineServer.server_TCP_Port.value) );

                // A ".onion" address is reached through the local SOCKS proxy on
                // AndroidApplication.proxy_port_Tor. A ".i2p" address throws, which the generic
                // Exception catch reports as "Unable to connect".
                if (StringUtils.containsIgnoreCase(AndroidApplication.OnlineServer.server_Address_TCP.value, ".onion"))
                {
                    InetSocketAddress proxyaddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_Tor);

                    Proxy proxy = new Proxy(Proxy.Type.SOCKS, proxyaddr);
                    socket = new Socket(proxy);
                }
                else if (StringUtils.containsIgnoreCase(AndroidApplication.OnlineServer.server_Address_TCP.value, ".i2p"))
                {
                    throw new Exception("TCP i2p not yet supported");
                }
                else
                    socket = new Socket();

                // Set before connecting so that readLine below fails with SocketTimeoutException
                // if no full line arrives within responseTimeout. A connect that exceeds
                // connectionTimeout throws the same exception type.
                socket.setSoTimeout(responseTimeout);
                socket.connect(socketAddress, connectionTimeout);

                DataOutputStream os = new DataOutputStream(socket.getOutputStream());

                // The request is the info map serialized as one JSON object followed by a newline,
                // encoded as UTF-8. The trailing newline marks the end of the message for the
                // server.
                byte[] data = (new JSONObject(info).toJSONString() + "\n").getBytes("UTF-8");
                os.write(data, 0, data.length);
                os.flush();

                BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads exactly one line. A null result means the server closed the stream without
                // replying, which is still treated as success without processing anything.
                String answer = br.readLine();

                if (answer != null)
                {
                    // The handler receives the open socket as well as the line, together with the
                    // broadcast manager for passing the result on.
                    RecieveTCP_Response tcpResponse = new RecieveTCP_Response(socket, answer, localBroadcastManager);
                    tcpResponse.ProcessSocketData();
                }

                error = false;

                ((Activity) context).runOnUiThread(() -> hidedialog());
            }
            catch (UnknownHostException e)
            {
                // The more specific IOException subclasses are caught before IOException itself,
                // so each gets its own title and message. Moving the IOException catch higher
                // would make these catches unreachable and fail compilation.
                e.printStackTrace();

                intent = new Intent(AndroidApplication.commands.warning_dialog.name());
                bundle.putString("title", "Unable to connect");
                bundle.putString("message", "The device to connect may have closed the session..");
            }
            catch (NoRouteToHostException e)
            {
                e.printStackTrace();
                intent = new Intent(AndroidApplication.commands.warning_dialog.name());
                bundle.putString("title", "Unable to connect");
                bundle.putString("message", "The device to connect may have closed the session or may not be on the same network.");
            }
            catch (ConnectException e)
            {
                e.printStackTrace();
                intent = new Intent(AndroidApplication.commands.warning_dialog.name());
                bundle.putString("title", "Unable to connect");
                bundle.putString("message", "The server may not be reachable.\nTry again");
            }
            catch (SocketTimeoutException e)
            {
                e.printStackTrace();

                intent = new Intent(AndroidApplication.commands.error_dialog.name());
                bundle.putString("title", "Timeout problem.");
                bundle.putString("message", "The attempt to connect has taken longer than expected.");
            }
            catch (IOException e)
            {
                e.printStackTrace();

                intent = new Intent(AndroidApplication.commands.error_dialog.name());
                bundle.putString("title", "Error connecting.");
                bundle.putString("message", "Unable to connect.");
            }
            catch (IllegalArgumentException e)
            {
                // Catches NumberFormatException from the port parse, as well as an out-of-range
                // port rejected by InetSocketAddress.
                e.printStackTrace();

                intent = new Intent(AndroidApplication.commands.error_dialog.name());
                bundle.putString("title", "Port number!");
                bundle.putString("message", "Unable to connect to device.\nEnsure you entered the correct port number");
            }
            catch (Exception e)
            {
                e.printStackTrace();

                intent = new Intent(AndroidApplication.commands.error_dialog.name());
                bundle.putString("title", "Unable to connect");
                bundle.putString("message", "Unable to connect to device.\nEnsure you entered the correct port number.");
            }
            finally
            {
                // On failure the overlay is hidden and the prepared intent is broadcast with its
                // title and message extras. AvailableServer.LoadServer is then called so that
                // another server can be looked for before the next attempt. A Throwable that no
                // catch here handles leaves intent null, so only LoadServer runs.
                if (error)
                {
                    if (intent != null)
                    {
                        ((Activity) context).runOnUiThread(() -> hidedialog());

                        intent.putExtras(bundle);
                        localBroadcastManager.sendBroadcast(intent);
                    }

                    AvailableServer.LoadServer();
                }
            }
        }
        catch (Throwable e)
        {
            throw e;
        }
    }
}
