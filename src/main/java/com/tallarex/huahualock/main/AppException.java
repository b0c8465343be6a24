/*
 * Serves two roles. Instances built by the static factories wrap a caught exception with a type
 * byte and an optional HTTP code, write it to a log file on external storage while DEBUG is true,
 * and map the type to a toast. The instance returned by create() is instead an
 * UncaughtExceptionHandler that holds the previous default handler. On a crash, handleCrash starts
 * ErrorLogThread to append the trace and RestartAppThread to start ScreenLockService and kill the
 * process, while uncaughtException waits and then kills the process itself. showDialog,
 * SendReportListener and DismissListener form a crash-report dialog that can send the report by
 * mail.
 */
package com.tallarex.huahualock.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;

import org.apache.http.HttpException;

/**
 * 应用程序异常类：用于捕获异常和提示错误信息
 */
public class AppException extends Exception implements
        UncaughtExceptionHandler {

    /**
     * Type codes kept in type and switched on by showToast; forNetwork and fromRequest choose
     * among them by the class of the wrapped exception.
     */
    public final static byte TYPE_NETWORK = 0x01;
    public final static byte TYPE_SOCKET = 0x02;
    public final static byte TYPE_HTTP_CODE = 0x03;
    public final static byte TYPE_HTTP_ERROR = 0x04;
    public final static byte TYPE_XML = 0x05;
    public final static byte TYPE_IO = 0x06;
    public final static byte TYPE_RUN = 0x07;
    public final static byte TYPE_JSON = 0x08;

    private static final long serialVersionUID = 1L;

    // 是否开发模式
    private final static boolean DEBUG = true;
    /**
     * HTTP status for TYPE_HTTP_CODE, set only by forHttpStatus; every other factory passes 0.
     */
    private int code;
    private byte type;
    /* 系统默认的UncaughtException处理类 */
    private UncaughtExceptionHandler mDefaultHandler;

    @SuppressWarnings("unused")
	private AppException(byte type, int code, Exception excp) {
        super(excp);
        this.type = type;
        this.code = code;

        if (DEBUG) {
            this.writeLog(excp);
        }
    }

    private AppException() {
        // Only create() uses this constructor; it records whatever default handler exists at that
        // moment, so create() has to run before this object is installed as the default handler,
        // otherwise mDefaultHandler would point back at this object.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public int getCode() {
        return this.code;
    }

    public int getType() {
        return this.type;
    }

    public void showToast(Context context) {
        // TYPE_HTTP_CODE formats the stored code into its message; TYPE_JSON and TYPE_XML share
        // the same parse-failure text, and TYPE_RUN shows a fixed literal rather than a resource.
        switch (this.getType()) {
            case TYPE_NETWORK:
                Toast.makeText(context, R.string.network_not_connected,
                        Toast.LENGTH_SHORT).show();
                break;
            case TYPE_SOCKET:
                Toast.makeText(context, R.string.socket_exception_error,
                        Toast.LENGTH_SHORT).show();
                break;
            case TYPE_HTTP_CODE:
                Toast.makeText(
                        context,
                        context.getString(R.string.http_status_code_error,
                                this.getCode()), Toast.LENGTH_SHORT).show();
                break;
            case TYPE_HTTP_ERROR:
                Toast.makeText(context, R.string.http_exception_error, Toast.LENGTH_SHORT).show();
                break;
            case TYPE_IO:
                Toast.makeText(context, R.string.io_exception_error, Toast.LENGTH_SHORT).show();
                break;
            case TYPE_RUN:
                Toast.makeText(context, "ERRORTYPE_RUN", Toast.LENGTH_SHORT).show();
                break;
            case TYPE_JSON:
                Toast.makeText(context, R.string.xml_parser_failed,
                        Toast.LENGTH_SHORT).show();
                break;
            case TYPE_XML:
                Toast.makeText(context, R.string.xml_parser_failed,
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 保存异常日志
     */
    public void writeLog(Exception excp) {
        // Appends a dashed separator with the local date, then the stack trace, to errorlog.txt
        // inside an ascreenlog folder on external storage, creating folder and file as needed;
        // nothing happens when storage is not mounted. Errors are printed, never thrown, and the
        // finally block closes both writers even if writing stops midway.
        FileWriter fw = null;
        PrintWriter pw = null;

        try {
            if (AppUtils.isExternalStorageMounted()) {
                String path = Environment.getExternalStorageDirectory()
                        .getPath() + "/ascreenlog/";
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();

                path += "errorlog.txt";
                File file = new File(path);
                if (!file.exists())
                    file.createNewFile();

                // Append mode keeps earlier entries, so the file grows with each logged exception.
                fw = new FileWriter(file, true);
                pw = new PrintWriter(fw);
                pw.println("--------------------"
                        + (new Date().toLocaleString())
                        + "---------------------");
                excp.printStackTrace(pw);
                pw.close();
                fw.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Same steps as writeLog(Exception) but takes any Throwable, which is what ErrorLogThread
     * passes for a crash.
     */
    public void writeLog(Throwable excp) {
        FileWriter fw = null;
        PrintWriter pw = null;

        try {
            if (AppUtils.isExternalStorageMounted()) {
                String path = Environment.getExternalStorageDirectory()
                        .getPath() + "/ascreenlog/";
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();

                path += "errorlog.txt";
                File file = new File(path);
                if (!file.exists())
                    file.createNewFile();

                fw = new FileWriter(file, true);
                pw = new PrintWriter(fw);
                pw.println("--------------------"
                        + (new Date().toLocaleString())
                        + "---------------------");
                excp.printStackTrace(pw);
                pw.close();
                fw.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @return AppException
     */
    public static AppException forHttpStatus(int code) {
        // No cause is wrapped, so only the code carries information; showToast inserts it into the
        // status-code message.
        return new AppException(TYPE_HTTP_CODE, code, null);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forHttp(Exception excp) {
        return new AppException(TYPE_HTTP_ERROR, 0, excp);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forSocket(Exception excp) {
        return new AppException(TYPE_SOCKET, 0, excp);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forNetwork(Exception excp) {
        // UnknownHostException and ConnectException are themselves IOExceptions, so they must be
        // tested before the IOException branch. Example: an UnknownHostException gives
        // TYPE_NETWORK, a FileNotFoundException gives TYPE_IO, and an unchecked exception falls
        // through to TYPE_RUN.
        if (excp instanceof UnknownHostException
                || excp instanceof ConnectException) {
            return new AppException(TYPE_NETWORK, 0, excp);
        } else if (excp instanceof IOException) {
            return new AppException(TYPE_IO, 0, excp);
        } else
            return forRun(excp);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forXml(Exception excp) {
        return new AppException(TYPE_XML, 0, excp);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forParse(Exception excp) {
        return new AppException(TYPE_JSON, 0, excp);
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException fromRequest(Exception excp) {
        // ConnectException extends SocketException, so the first test has to precede the socket
        // branch to yield TYPE_NETWORK. HttpException and any unmatched exception both map to
        // TYPE_HTTP_ERROR.
        if (excp instanceof UnknownHostException
                || excp instanceof ConnectException) {
            return new AppException(TYPE_NETWORK, 0, excp);
        } else if (excp instanceof HttpException) {
            return forHttp(excp);
        } else if (excp instanceof SocketException) {
            return forSocket(excp);
        } else {
            return forHttp(excp);
        }
    }

    /**
     * 获取APP异常崩溃处理对象
     *
     * @param excp Exception
     * @return AppException
     */
    public static AppException forRun(Exception excp) {
        return new AppException(TYPE_RUN, 0, excp);
    }

    public static AppException create() {
        return new AppException();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleCrash returns false only for a null throwable or a missing AppContext instance,
        // and then the previous handler takes over if there is one. Otherwise, or when no previous
        // handler exists, this thread sleeps 15 seconds while the threads started by handleCrash
        // run, then kills the process.
        if (!handleCrash(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                Logger.error("AppException: error : " + e.getMessage());
            }
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleCrash(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Without the application context no report or service start is possible, so the crash is
        // passed back to the previous handler.
        final Context context = AppContext.getInstance();
        if (context == null) {
            return false;
        }

        if (DEBUG) {
            // The log write runs on a separate thread while the report is built on the crashing
            // thread.
            ErrorLogThread t = new ErrorLogThread(this, ex);
            t.start();
        }

        buildReport(context, ex);

        // RestartAppThread requests ScreenLockService and then kills the process, so the service
        // start is issued before the app dies.
        RestartAppThread t2 = new RestartAppThread(this, context);
        t2.start();

        return true;
    }

    private void restartApp(Context appContext) {
        Intent intent = appContext.getPackageManager()
                .getLaunchIntentForPackage(appContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appContext.startActivity(intent);
    }

    /**
     * Called from RestartAppThread; starts ScreenLockService through the given context.
     */
    void startLockService(Context appContext) {
        Intent serviceIntent = new Intent(appContext, ScreenLockService.class);
        appContext.startService(serviceIntent);
    }

    void onRestart(Context appContext) {

    }

    public void showDialog(Context context, String report) {
        // The report text follows the localized crash message; the positive button passes the
        // report to SendReportListener, and the negative button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(R.string.crashReport_title);
        builder.setMessage(context.getString(R.string.crashReport_message) + report);
        builder.setPositiveButton(R.string.crashReport_positive_button, new
                SendReportListener(this, report, context));
        builder.setNegativeButton(R.string.crashReport_negativebutton, new DismissListener(this));
        builder.show();
    }

    private String buildReport(Context context, Throwable ex) {
        // getPackageInfo2 never returns null, so a failed lookup yields a null version name and
        // code 0 in the first line rather than an exception.
        PackageInfo packageInfo = getPackageInfo2(context);

        final StringBuffer report = new StringBuffer();
        // Lines run in this order: versionName(versionCode), Android release with the device
        // model, the exception message, then one line per stack frame of the top throwable only,
        // not its causes.
        report.append("Version: " + packageInfo.versionName + "("
                + packageInfo.versionCode + ")\n");
        report.append("Android: " + android.os.Build.VERSION.RELEASE + "("
                + android.os.Build.MODEL + ")\n");
        report.append("Exception: " + ex.getMessage() + "\n");
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            report.append(elements[i].toString() + "\n");
        }
        return report.toString();
    }

    public PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // An empty PackageInfo stands in when the package lookup failed, keeping callers free of
        // null checks.
        if (packageInfo == null)
            packageInfo = new PackageInfo();
        return packageInfo;
    }

}
