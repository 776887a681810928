/*
 * Listens to the accelerometer and turns a strong jolt into a left or right shake event for one
 * observer, followed by a short vibration. start registers the listener and stop removes it.
 * Between those calls, onSensorChanged checks each reading against per-axis thresholds and lets at
 * most one event through per second, timed with lastTime.
 */
package com.app.ecommerce.model;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * 震动数据监控类
 */
public class ShakeMonitor implements SensorEventListener{

	private SensorManager mSensorManager;
	private Vibrator vibrator;	
	private IShakeObserver observer = null;
	
	/**
	 * 向上摇动
	 */
	public static final int SHAKE_UP = 1;
	/**
	 * 向下摇动
	 */
	public static final int SHAKE_DOWN = 2;
	/**
	 * 向左摇动
	 */
	public static final int SHAKE_LEFT = 3;
	/**
	 * 向右摇动
	 */
	public static final int SHAKE_RIGHT = 4;
	/**
	 * 向前摇动
	 */
	public static final int SHAKE_FRONT = 5;
	/**
	 * 向后摇动
	 */
	public static final int SHAKE_BACK = 6;
	
	
	private int direction=0;	

	private long lastTime=0;
	
	public interface IShakeObserver {

		/**
		 * 收到摇晃信息
		 * 
		 * @param direction
		 */
		void shake(int direction);

	}
	
	/**
	 * The observer must be non-null, because onSensorChanged calls it without a check.
	 */
	public ShakeMonitor(Context ctx,IShakeObserver observer){
		this.observer = observer;
		mSensorManager = (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator)ctx.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public void start(){
		mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	public void stop(){
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		//values[0]:X轴，values[1]：Y轴，values[2]：Z轴  
        float[] values = event.values;  
        if(sensorType == Sensor.TYPE_ACCELEROMETER){  
            // Thresholds are 12 on X and 14 on Y and Z, above resting gravity of about 9.8 m/s²,
            // so a phone lying still does not fire. For example, x = -13 gives SHAKE_LEFT; only
            // the sign of X picks the direction, so it is always RIGHT or LEFT.
            if((Math.abs(values[0])>12 || Math.abs(values[1])>14 || Math.abs(values[2])>14)){
        	    //摇晃屏幕后，按X轴方向判断左右
            	if(values[0]>0){
            		direction = SHAKE_RIGHT;
            	}else{
            		direction = SHAKE_LEFT;
            	}   
            	// 触发事件
            	if(System.currentTimeMillis()-lastTime > 1000){
            		lastTime = System.currentTimeMillis();
            		observer.shake(direction);
            		// Needs the VIBRATE permission.
            		vibrator.vibrate(150);
            	}
            }
        	
        }
	}



}
