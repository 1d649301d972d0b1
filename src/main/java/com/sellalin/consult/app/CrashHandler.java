/*
 * Replaces the JVM default uncaught-exception handler with a singleton that shows a toast, writes
 * the stack trace to a file on external storage, waits three seconds and then ends the process.
 * init must run before any crash is handled, because it stores the context and the previous
 * default handler that uncaughtException relies on. handleCrash starts the toast on a worker
 * thread and writes the log on the crashing thread.
 */
package com.sellalin.consult.app;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.sellalin.consult.R;
import com.sellalin.consult.util.FileUtil;
import com.sellalin.consult.util.ThreadUtil;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    // CrashHandler实例
    private static CrashHandler instance = new CrashHandler();
    // 程序的Context对象
    private Context context;
    // 写在错误堆栈信息之前的附加信息
    private Map<String, String> extraInfo = new HashMap<String, String>();
    // 用于格式化日期,作为日志文件名的一部分
    private DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // The instance is created eagerly when the class loads, so every caller gets the same
        // handler.
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // The previous default must be read before this is installed; otherwise defaultHandler
        // would point back at this handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleCrash returns false only for a null throwable, so the previous handler runs only
        // in that case, and only if one existed.
        if (!handleCrash(throwable) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // The three-second pause gives the toast, which runs on another thread, time to appear
            // before the process is killed.
            try {
                // Sleep来让程序显示数秒
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {
                XLog.e("error : ", e);
            }
            //关闭当前Process
            android.os.Process.killProcess(android.os.Process.myPid());
            //关闭虚拟机
            System.exit(1);
        }
    }

    /**
     * 自定义错误处理,提示用户并把错误信息保存到文件.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleCrash(Throwable throwable) {
        if (throwable == null)
            return false;
        // A worker thread has no Looper by default, so prepare is needed before the toast can
        // show. loop then blocks that thread until the process ends.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, context.getString(R.string.crash_prompt),
                        Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        });
        // Runs on the crashing thread at the same time as the toast. Its returned file name is not
        // used here.
        saveCrashLog(throwable);
        return true;
    }

    /**
     * 保存错误信息到文件中.
     *
     * @return 返回文件名称.
     */
    private String saveCrashLog(Throwable throwable) {
        // Key=value lines from extraInfo go first in the report. The map is never filled here, so
        // this section is empty.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);
        // After the full trace, the trace of each cause is printed in turn, walking getCause until
        // it returns null.
        Throwable cause = throwable.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        // 保存文件
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = timestampFormat.format(new Date());
            // The millisecond timestamp makes the name differ even for two crashes in the same
            // second.
            String fileName = "crash-" + time + "-" + timestamp + ".txt";
            // 保存数据
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + File.separator
                        + "crash/";
                File dir = new File(path);
                // mkdirs also creates any missing parent directories. Its result is not checked,
                // so a failure surfaces as an exception when the stream opens.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                // The finally block closes the stream even when the write throws.
                try {
                    // getBytes uses the platform default charset.
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }

                FileUtil.scanFile(context, new File(path, fileName));
            }
            return fileName;
        } catch (Exception e) {
            // Any failure, including a missing storage permission, is logged, and the method then
            // returns null.
            XLog.e("an error occured while writing file...", e);
        }

        return null;
    }
}
