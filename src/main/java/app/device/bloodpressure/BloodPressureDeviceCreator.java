/*
 * Factory that keeps the DeviceManager and SNDevice for a blood pressure meter; each create() call
 * builds a new BloodPressureDevice driver from them, and the static create is a shorthand for the
 * constructor.
 */
package app.device.bloodpressure;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class BloodPressureDeviceCreator extends DeviceHandler.HandlerFactory {
	public BloodPressureDeviceCreator(@NonNull DeviceManager deviceManager, @NonNull SNDevice device) {
		super(deviceManager, device);
	}
	public static BloodPressureDeviceCreator create(@NonNull DeviceManager deviceManager, @NonNull SNDevice device) {
		return new BloodPressureDeviceCreator(deviceManager, device);
	}
	@Override public DeviceHandler<DeviceDetectionData> create() {
		return new BloodPressureDevice(manager, device);
	}
}
