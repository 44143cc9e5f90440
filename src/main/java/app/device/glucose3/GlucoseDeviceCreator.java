/*
 * Factory holding the DeviceManager and SNDevice for a glucose meter; each create() call returns a
 * new GlucoseDevice driver, and the static create is a shorthand for the constructor.
 */
package app.device.glucose3;

import app.ble.device.DeviceHandler;
import app.ble.device.DeviceManager;

import androidx.annotation.NonNull;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;

public class GlucoseDeviceCreator extends DeviceHandler.HandlerFactory {
	public GlucoseDeviceCreator(@NonNull DeviceManager deviceManager, @NonNull SNDevice device) {
		super(deviceManager, device);
	}
	public static GlucoseDeviceCreator create(@NonNull DeviceManager deviceManager, @NonNull SNDevice device) {
		return new GlucoseDeviceCreator(deviceManager, device);
	}
	@Override public DeviceHandler<DeviceDetectionData> create() {
		return new GlucoseDevice(manager, device);
	}
}
