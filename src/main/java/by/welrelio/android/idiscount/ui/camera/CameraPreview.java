/*
 * Camera preview surface that opens the device camera, chooses preview and picture sizes, and
 * releases the camera when the surface goes away. The camera opens in the constructor. onMeasure
 * picks both sizes once from the view's measured dimensions. surfaceChanged applies focus settings
 * and the chosen sizes, then starts the preview. surfaceDestroyed stops and releases the camera
 * and clears surfaceReady, and the next surfaceCreated reopens it. CameraActivity reads the camera
 * through getCamera to take the picture.
 */
package by.welrelio.android.idiscount.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

 private Camera camera;

 private Camera.Size previewSize;
 private Camera.Size pictureSize;

 private boolean surfaceReady = true;

 public CameraPreview(Context context) {
  super(context);
  camera = Camera.open();
  getHolder().addCallback(this);
 }

 @Override
 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
  int h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
  setMeasuredDimension(w, h);

  // The null checks make the choice happen only on the first measure pass. Later layouts keep the
  // first result.
  if (previewSize == null && camera.getParameters().getSupportedPreviewSizes() != null) {
   previewSize = choosePreviewSize(camera.getParameters().getSupportedPreviewSizes(), w, h);
  }

  if (pictureSize == null && camera.getParameters().getSupportedPictureSizes() != null) {
   pictureSize = choosePictureSize(camera.getParameters().getSupportedPictureSizes(), w, h);
  }

 }

 private Camera.Size choosePreviewSize(List<Camera.Size> sizes, int width, int height) {
  // Sizes within 0.1 of the view's height/width ratio are kept, and the one with the largest
  // width+height sum wins. For a view 1920 wide and 1080 high (ratio 0.5625), 1280x720 passes with
  // a sum of 2000, while 640x480 (0.75) is skipped.
  float screenRatio = (float) height / width;
  Camera.Size bestSize = null;
  Integer bestSizeSquare = 0;
  for (Camera.Size size : sizes) {
   float sizeRatio = (float) size.height / size.width;
   if (Math.abs(screenRatio - sizeRatio) > 0.1) {
    continue;
   }
   int sizeSquare = size.width + size.height;
   if (sizeSquare > bestSizeSquare) {
    bestSize = size;
    bestSizeSquare = sizeSquare;
   }
  }
  bestSizeSquare = 0;
  // If no size is close enough in ratio, the size with the largest sum is taken. The result is
  // null only when the list is empty.
  if (bestSize == null) {
   for (Camera.Size size : sizes) {
    int sizeSquare = size.width + size.height;
    if (sizeSquare > bestSizeSquare) {
     bestSize = size;
     bestSizeSquare = sizeSquare;
    }
   }
  }
  return bestSize;
 }

 private Camera.Size choosePictureSize(List<Camera.Size> sizes, int width, int height){
  float screenRatio = (float) height / width;
  Camera.Size bestSize = null;
  Integer bestSizeSquare = 0;
  for (Camera.Size size : sizes) {
   float sizeRatio = (float) size.height / size.width;
   if (Math.abs(screenRatio - sizeRatio) > 0.1) {
    continue;
   }
   int sizeSquare = size.width + size.height;
   // Besides the ratio test, picture sizes are capped at a width+height sum of 3000. So 1920x1080
   // (sum 3000) qualifies and 2592x1944 (sum 4536) does not.
   if (sizeSquare > bestSizeSquare && sizeSquare <=3000) {
    bestSize = size;
    bestSizeSquare = sizeSquare;
   }
  }
  // The fallback ignores both the ratio and the cap and takes the largest size.
  if (bestSize == null) {
   bestSizeSquare = 0;
   for (Camera.Size size : sizes) {
    int sizeSquare = size.width + size.height;
    if (sizeSquare > bestSizeSquare ) {
     bestSize = size;
     bestSizeSquare = sizeSquare;
    }
   }
  }

  return bestSize;
 }

 @Override
 public void surfaceCreated(SurfaceHolder holder) {
  // surfaceReady is false only after surfaceDestroyed released the camera. The camera is reopened
  // here so surfaceChanged has one to configure.
  if (!surfaceReady) {
   camera = Camera.open();
   surfaceReady = true;
  }
 }

 @Override
 public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  Camera.Parameters parameters = camera.getParameters();
  List<String> focusModes = parameters.getSupportedFocusModes();
  // Continuous picture focus is preferred, and plain auto focus is the fallback. If neither is
  // supported, the camera's current mode stays.
  if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
   parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
  } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
   parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
  }

  if (parameters.getMaxNumFocusAreas() != 0) {
   // Camera areas use a -1000..1000 coordinate space across the preview. This rectangle is the
   // central tenth on each axis, with weight 1.
   parameters.setFocusAreas(
       Collections.singletonList(new Camera.Area(new Rect(-100, -100, 100, 100), 1)));
  }

  // A null size means onMeasure found no list, and the camera's default size is then left as it
  // is.
  if (previewSize != null) {
   parameters.setPreviewSize(previewSize.width, previewSize.height);
  }
  if (pictureSize != null) {
   parameters.setPictureSize(pictureSize.width, pictureSize.height);
  }
  camera.setParameters(parameters);
  try {
   camera.setPreviewDisplay(getHolder());
   camera.startPreview();
  } catch (IOException e) {
   e.printStackTrace();
  }
 }

 @Override
 public void surfaceDestroyed(SurfaceHolder holder) {
  camera.stopPreview();
  // The camera is released, so this instance cannot use it again until surfaceCreated opens a new
  // one.
  camera.release();
  surfaceReady = false;
 }

 public Camera getCamera() {
  return camera;
 }

}
