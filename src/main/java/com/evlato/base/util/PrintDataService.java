package com.evlato.base.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.evlato.base.system.DatasStore;

import foundation.toast.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bluetooth printer link over an RFCOMM socket. The socket, streams and isConnection flag are
 * static, so every instance shares one live connection.
 */
public class PrintDataService {

	private static BluetoothSocket bluetoothSocket = null;
	private static OutputStream outputStream = null;
	private static InputStream inputStream = null;

	/**
	 * Service record UUID the printer must advertise. A device without it fails in connect().
	 */
	private static final UUID uuid = UUID.fromString("00005970-6d75-4753-5053-676e6f6c7553");

	private String deviceAddress = null;
	private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	private BluetoothDevice device = null;

	private static boolean isConnection = false;

	public PrintDataService() {
		// Uses the stored current device. A null stored device makes this constructor throw.
		deviceAddress = DatasStore.getCurBlueTooth().getAddress();
		device = bluetoothAdapter.getRemoteDevice(deviceAddress);
	}

	/**
	 * 构造函数
	 * @param deviceAddr
	 */
	public PrintDataService(String deviceAddr) {
		this.deviceAddress = deviceAddr;
		device = bluetoothAdapter.getRemoteDevice(deviceAddress);
	}

	/**
	 * 获取设备名称
	 * @return
	 */
	public String getDeviceName() {
		return device.getName();
	}

	/**
	 * 链接
	 * @return
	 */
	public boolean connect() {
		// Does nothing while the shared connection is open, so no second socket is opened.
		if (isConnection) {
		} else {
			try {
				bluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
				bluetoothSocket.connect();
				outputStream = bluetoothSocket.getOutputStream();
				inputStream = bluetoothSocket.getInputStream();
				isConnection = true;

				Bind();

				ToastUtil.showToast("连接成功");
			} catch (Exception e) {
				System.out.println("ee:"+e.getMessage());
				disconnect();
				ToastUtil.showToast("连接失败");
			}
		}
        return isConnection;

	}

	//绑定
	void Bind() {

	}

	/**
	 * 打印命令
	 */
	public void selectCommand(byte[] command) {
		try {
			ToastUtil.showToast("发送绑定");
			// Writes straight to the shared stream and does not check isConnection. Before any
			// connect the stream is null and the write fails inside the catch.
			outputStream.write(command);
			outputStream.flush();
		} catch (Exception e) {
			ToastUtil.showToast("发送失败");
			e.printStackTrace();
		}
	}

	/**
	 * 断开连接
	 */
	public static void disconnect() {
		try {
			// The socket is closed before the output stream; before any connect there is none.
			if (bluetoothSocket != null) bluetoothSocket.close();
			if (outputStream != null) outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		isConnection = false;
	}

	/**
	 * 打印文本
	 */
	public void send(String sendData) {
		if(isConnection) {
			ToastUtil.showToast("开始打印");
			byte[] data;
			try {
				// GBK encoding is used so that Chinese text prints on the printer.
				data = sendData.getBytes("gbk");//中文打印
				outputStream.write(data, 0, data.length);
				outputStream.flush();
			} catch (IOException e) {
				ToastUtil.showToast("发送失败");
			}
		}else {
			ToastUtil.showToast("设备未连接，请重新连接！");
		}
	}

}
