/*
 * Records a short video with the hardware camera while the shoot button is held, then plays it
 * back so the take can be kept or deleted. When the surface is created, the camera is opened
 * (back-facing if present), sized and unlocked. Pressing the button builds a MediaRecorder on that
 * camera, writing to one path fixed for this activity instance, and a Timer counts seconds into
 * the progress bar. Releasing before three seconds discards the take; releasing later, or reaching
 * ten seconds, stops recording and switches to the playback layout through the handler, and
 * destroying the surface stops any recording and frees the camera.
 */
package com.obveren.zworld.views.activitys.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.obveren.zworld.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecordingActivity  extends Activity implements SurfaceHolder.Callback{
 private SurfaceView surfaceview;
 private Camera camera;
 private MediaRecorder mediarecorder;
 //用于同步显示视频
 private SurfaceHolder surfaceHolder;
 //定义录制视频的按钮
 private Button mShootBtn;
 //计时器
 private Timer timer;
 //进度条表示计时
 private ProgressBar progress;
 /**
  * Seconds elapsed in the current take: the timer thread increments it, the UI thread reads and
  * resets it, and it drives both the three-second minimum and the ten-second cutoff.
  */
 private int timercount = 0;
 //录像选择界面布局
 private LinearLayout videorecord;
 //视频播放页面布局
 private LinearLayout videoplay;
 //播放页面布局中的视频播放控件
 private VideoView videoview;
 //播放页面布局中的删除和完成按钮
 private Button btn_delete, btn_ok;
 //视频的存储路径
 private String file = "/sdcard/" + System.currentTimeMillis() + ".mp4";
 //视频的宽和高
 private int mWidth, mHeight;
 //支持的最大拍照分辨率
 private long sizePicture = 0;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     //隐藏应用程序的标题
     this.requestWindowFeature(Window.FEATURE_NO_TITLE);
     //设置全屏
     this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
             WindowManager.LayoutParams.FLAG_FULLSCREEN);
     //设置画布的透明度
     this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
     //设置当前应用程序的布局界面
     setContentView(R.layout.videorecording);
     mShootBtn = (Button) findViewById(R.id.shoot_button);
     //初始化ProgressBar
     progress = (ProgressBar) findViewById(R.id.progress_bar);
     videorecord = (LinearLayout) findViewById(R.id.ll_videorecord);
     videoplay = (LinearLayout) findViewById(R.id.ll_videoplay);
     videoview = (VideoView) findViewById(R.id.videoview);
     btn_delete = (Button) findViewById(R.id.btn_delete);
     btn_ok = (Button) findViewById(R.id.btn_ok);
     //视频删除
     //设置删除按钮的事件
     btn_delete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //回到录制界面
             videoview.stopPlayback();
             videoplay.setVisibility(View.GONE);
             videorecord.setVisibility(View.VISIBLE);
             // The bar is reset so the next take starts from zero; the deleted path is the same
             // one the next take writes to.
             progress.setProgress(0);
             //删除文件夹中的文件
             File file2 = new File(file);
             file2.delete();
         }
     });
     //完成按钮
     btn_ok.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });
     //设置ProgressBar进度条的最大值
     progress.setMax(10);
     surfaceview = (SurfaceView) findViewById(R.id.surfaceview);
     //获取句柄
     SurfaceHolder sh = surfaceview.getHolder();
     //添加回调函数
     sh.addCallback(this);
     //设置视频的分辨率，
     mWidth = 910;
     // These defaults are replaced in setPreviewSize or setVideoSize when a camera opens, so they
     // reach the recorder only if no camera could be opened.
     mHeight = 540;
     //设置画布的类型
     sh.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
     //开始录制视频
     mShootBtn.setOnTouchListener(new View.OnTouchListener() {

         @Override
         public boolean onTouch(View v, MotionEvent event) {
             // A new recorder is built on each press.
             if (event.getAction() == MotionEvent.ACTION_DOWN) {
                 mShootBtn.setBackgroundResource(R.drawable.bg_movie_add_shoot);
                 mediarecorder = new MediaRecorder();//创建mediarecorder对象
                 mediarecorder.reset();
                 // setCamera depends on the camera having been unlocked, which initCamera does
                 // after starting the preview.
                 if (camera != null)//设置录制视频源为Camera(相机)
                     mediarecorder.setCamera(camera);
                 mediarecorder.setPreviewDisplay(surfaceHolder.getSurface());
                 // MediaRecorder needs this order: sources before the output format, then
                 // encoders, size, bit rate and frame rate, and the output file before prepare.
                 mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                 mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置录制音频源
                 mediarecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//设置视频输出格式，mp4格式
                //设置音频编码格式，默认的
                 mediarecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                 mediarecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);//设置视频编码格式
                 mediarecorder.setVideoSize(mWidth, mHeight);//设置分辨率
                 // 3 * 1024 * 1024 = 3,145,728 bits per second.
                 mediarecorder.setVideoEncodingBitRate(3 * 1024 * 1024);//设置编码比特率，提高清晰度
                 mediarecorder.setVideoFrameRate(20);
                 // This matches the 90-degree display orientation set in initCamera, so the file
                 // carries the same rotation as the preview.
                 mediarecorder.setOrientationHint(90);//设置视频旋转90度播放
                 mediarecorder.setPreviewDisplay(surfaceHolder.getSurface());
                 mediarecorder.setOutputFile(file);//保存到sd卡中，路径前面已经定义过了
                 try {
                     // If prepare or start throws, the error is logged, the recorder is released
                     // and no timer is scheduled.
                     mediarecorder.prepare();
                     //正式开始录制视频
                     mediarecorder.start();
                     //开始计时
                     timer = new Timer();
                     // The first run is at 1000 ms and then every 1000 ms, so the count hits 1 at
                     // one second and 10 at ten seconds.
                     timer.schedule(new TimerTask() {
                         public void run() {
                             // Runs on the Timer's thread; with the progress maximum of 10 set in
                             // onCreate, each tick fills one tenth of the bar.
                             timercount++;
                             //表示每次增加的幅度
                             progress.setProgress(timercount);
                             //如果超过10秒钟就停止
                             runOnUiThread(new Runnable() {
                                 public void run() {
                                     // Stopping on the UI thread keeps this step in sequence with
                                     // the touch handler, which runs on the same thread; the null
                                     // check skips it if a release already stopped the recorder.
                                     if (timercount >= 10 && mediarecorder != null) {
                                         mediarecorder.stop();//停止录制
                                         mediarecorder.release();//释放资源
                                         mediarecorder = null;//赋值为null
                                         handler.sendEmptyMessage(1);//向handler发送消息
                                         timercount = 0;
                                         // With the timer cancelled, a later ACTION_UP finds a
                                         // null recorder and only changes the button background.
                                         timer.cancel();
                                     }
                                 }
                             });
                         }
                     }, 1000, 1000);//每隔1000毫秒执行一次timertask

                 } catch (IllegalStateException e) {
                     e.printStackTrace();
                     mediarecorder.release();
                     mediarecorder = null;
                 } catch (IOException e) {
                     e.printStackTrace();
                     mediarecorder.release();
                     mediarecorder = null;
                 }

             } else if (event.getAction() == MotionEvent.ACTION_UP) {
                 mShootBtn.setBackgroundResource(R.drawable.bg_movie_add_shoot_select);
                 if (mediarecorder != null) {
                     // Under 3 ticks the timer is cancelled, the recorder is stopped and released
                     // and a toast shows; playback is not started.
                     if (timercount < 3) {
                         // A hold of 2.9 seconds has seen two ticks and lands here; a hold of 3.0
                         // seconds or more has seen three.
                         timercount = 0;
                         timer.cancel();
                         stopAndReleaseRecorder();
                         Toast.makeText(VideoRecordingActivity.this, "录制时间不能小于3秒", Toast.LENGTH_SHORT).show();
                     } else {
                         // The play message is queued on the main thread, so playVideo runs only
                         // after this touch event finishes and the recorder below has been stopped
                         // and released.
                         timercount = 0;
                         //向handler发送消息
                         handler.sendEmptyMessage(1);
                         //否则停止录制
                         timer.cancel();
                         mediarecorder.stop();
                         mediarecorder.release();
                         mediarecorder = null;
                     }
                 }
             }
             // Returning true claims the whole gesture, so ACTION_UP is delivered to this
             // listener.
             return true;
         }
     });

 }

 //定义handler
 private Handler handler = new Handler() {

     // Any message starts playback; only what = 1 is ever sent. The handler is created while the
     // activity is built, so it runs on the main looper.
     @Override
     public void handleMessage(Message msg) {
         //播放录制好的视频
         playVideo();

     }

 };

 @Override
 public void surfaceCreated(SurfaceHolder surfaceholder) {
     // The holder is stored before initCamera, which gives it to the camera as the preview
     // display.
     surfaceHolder = surfaceholder;
     try {
         initCamera();
     } catch (IOException e) {
         // Freeing leaves camera null, so a later press passes no camera to the recorder.
         freeCameraResource();
         e.printStackTrace();
     }
 }

 @Override
 public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width,
                            int height) {
     surfaceHolder = surfaceholder;
 }

 @Override
 public void surfaceDestroyed(SurfaceHolder arg0) {
     // A running recording is stopped and released here, then the camera is released.
     if (timer != null) {
         timer.cancel();
     }
     timercount = 0;
     if (mediarecorder != null) {
         stopAndReleaseRecorder();
     }
     surfaceview = null;
     // The surface is gone, so the holder is dropped; a later surfaceCreated stores the new one
     // and reopens the camera.
     surfaceHolder = null;
     mediarecorder = null;
     freeCameraResource();
 }

 // Stops and releases the recorder; a stop that fails (a recording with no frames yet) is only
 // printed.
 private void stopAndReleaseRecorder() {
     try {
         mediarecorder.stop();
     } catch (RuntimeException e) {
         e.printStackTrace();
     }
     mediarecorder.release();
     mediarecorder = null;
 }

 /**
  * 改变视频布局
  */

 private void playVideo() {
     videorecord.setVisibility(View.GONE);
     videoplay.setVisibility(View.VISIBLE);
     // A new MediaController is attached each time playback opens, giving pause and seek controls
     // over the file just recorded.
     videoview.setMediaController(new MediaController(this));
     videoview.setVideoPath(file);
     videoview.start();
 }

 /**
  * 打开Camera
  *
  * @throws IOException
  */

 public void initCamera() throws IOException {
     // Any camera still held is freed first, so only one is held at a time.
     if (camera != null) {
         freeCameraResource();
     }
     try {
         // 尽量采用后置摄像头
         if (checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)) {
             camera = Camera.open(findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK));
         }
         else if (checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
             camera = Camera.open(findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
         }
     }
     catch (Exception e) {
         e.printStackTrace();
         // Open failures are printed and leave camera null, so only the preview setup below can
         // throw IOException back to surfaceCreated.
         freeCameraResource();
     }

     if (camera != null) {
         setCameraParams();
         camera.setDisplayOrientation(90);//视频旋转90度
         camera.setPreviewDisplay(surfaceHolder);
         camera.startPreview();
         // The camera is unlocked last, so the preview keeps running while the recorder, given
         // this camera on a press, takes control of it; freeCameraResource locks it back before
         // releasing it.
         camera.unlock();
     }
 }

 /**
  * 检查摄像头
  *
  * @param facing
  * @return
  */
 @SuppressLint("NewApi")
 private boolean checkCameraFacing(final int facing) {

     // True when any camera reports this facing; findCameraId then returns the first such id, so
     // after this check it does not return -1.
     final int cameraCount = Camera.getNumberOfCameras();
     Camera.CameraInfo info = new Camera.CameraInfo();
     for (int i = 0; i < cameraCount; i++) {
         Camera.getCameraInfo(i, info);
         if (facing == info.facing) {
             return true;
         }
     }
     return false;
 }

 // Id of the first camera that reports the given facing, or -1 if none does.
 @SuppressLint("NewApi")
 private int findCameraId(final int facing) {
     Camera.CameraInfo info = new Camera.CameraInfo();
     for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
         Camera.getCameraInfo(i, info);
         if (facing == info.facing) {
             return i;
         }
     }
     return -1;
 }

 /**
  * 设置Camera参数
  */

 private void setCameraParams() {
     if (camera != null) {
         Parameters params = camera.getParameters();
         params.set("orientation", "portrait");
         List<Size> pictrueSizes = params.getSupportedPictureSizes();
         // The loop keeps the largest width times height among the supported picture sizes; for
         // example, 4000x3000 gives 12,000,000.
         for (Size size : pictrueSizes) {
             sizePicture = size.height * size.width > sizePicture ? size.height
                     * size.width : sizePicture;
         }

         // setPreviewSize also decides the recording size, and it writes the preview size into
         // params before the single setParameters call below.
         setPreviewSize(params);

         camera.setParameters(params);
     }
 }

 //设置预览尺寸
 private void setPreviewSize(Parameters params) {
     if (camera != null) {
         List<Size> previewSizes = params.getSupportedPreviewSizes();
         // Sizes are sorted widest first, and the search below replaces its pick only on a
         // strictly smaller difference, so ties go to the wider size.
         Collections.sort(previewSizes, new Comparator<Size>() {
             @Override
             public int compare(Size lhs, Size rhs) {
                 if (lhs.width > rhs.width)
                     return -1;
                 else if (lhs.width == rhs.width)
                     return 0;
                 else
                     return 1;
             }
         });

         Size previewSize = null;
         final float screenRatio = (float) 0.75;
         float tempRatio;
         float tempRatio1 = 100;
         //选取高宽比最接近0.75的尺寸
         for (Size s : previewSizes) {
             // Example: 1920x1080 gives |0.5625 - 0.75| = 0.1875, while 1280x960 and 640x480 both
             // give 0, and 1280x960 wins because it comes first.
             tempRatio = Math.abs((float) s.height / s.width - screenRatio);
             if (tempRatio < tempRatio1) {
                 tempRatio1 = tempRatio;
                 previewSize = s;
             }
         }

         params.setPreviewSize(previewSize.width, previewSize.height);
         // When the camera lists no separate video sizes, the chosen preview size is also used for
         // recording; otherwise setVideoSize picks from the video sizes by the same rule.
         if(params.getSupportedVideoSizes() == null || params.getSupportedVideoSizes().size() == 0){
             mWidth = previewSize.width;
             mHeight = previewSize.height;
         } else {
             setVideoSize(params);
         }
     }
 }

 //设置视频尺寸
 private void setVideoSize(Parameters params){
     if (camera != null) {
         // Uses the same widest-first sort and closest-to-0.75 height/width choice as
         // setPreviewSize; the result sets only mWidth and mHeight for the recorder, not a camera
         // parameter.
         List<Size> previewSizes = params.getSupportedVideoSizes();
         Collections.sort(previewSizes, new Comparator<Size>() {
             @Override
             public int compare(Size lhs, Size rhs) {
                 if (lhs.width > rhs.width)
                     return -1;
                 else if (lhs.width == rhs.width)
                     return 0;
                 else
                     return 1;
             }
         });

         Size previewSize = null;
         final float screenRatio = (float) 0.75;
         float tempRatio;
         float tempRatio1 = 100;
         //选取高宽比最接近0.75的尺寸
         for (Size s : previewSizes) {
             tempRatio = Math.abs((float) s.height / s.width - screenRatio);
             if (tempRatio < tempRatio1) {
                 tempRatio1 = tempRatio;
                 previewSize = s;
             }
         }

         mWidth = previewSize.width;
         mHeight = previewSize.height;
     }
 }

 /**
  * 释放Camera
  */

 private void freeCameraResource() {
     try {
         if (camera != null) {
             // Teardown order: clear the callback, stop the preview, take the camera back from the
             // recorder with lock, then release it.
             camera.setPreviewCallback(null);
             camera.stopPreview();
             camera.lock();
             camera.release();
             camera = null;
         }
     }
     catch (Exception e) {
         e.printStackTrace();
         // The finally block still runs after this return, releasing any camera left by the try
         // and nulling the field.
         return;
     }
     finally {
         if (camera != null) {
             try {
                 camera.release();
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
         camera = null;
     }

 }


}
