/*
 * Connects the API3 layer to the platform RFID system service, obtained through RfidServiceMgr,
 * and to the device's trigger buttons. The service calls onData and onStatusChanged through the
 * Binder stub this class extends. Data goes to the SerialDataHandler given to setgeneric, which
 * must be set before data arrives. Trigger broadcasts become notification text sent through that
 * same handler. The service is bound lazily: configuration, firmware and power calls bind first if
 * needed, while write and LED calls do nothing when unbound.
 */
package com.zebra.rfid.api3;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.view.KeyEvent;

import com.zebra.rfid.RfidServiceMgr;

import java.util.ArrayList;
import java.util.logging.Level;

class API3SystemService extends IRFIDDeviceDataCallBack.Stub implements IService
{
	private static final String TAG = "RFIDAPI3";
	private static final String ACTION_BUTTON_R1 = "com.symbol.button.R1";
	private static final String ACTION_BUTTON_L1 = "com.symbol.button.L1";
	private API3Service.SerialDataHandler generic;
	/**
	 * This field is static, so all instances share it; it is set when the class loads and again in
	 * each constructor.
	 */
	protected static Context m_scontext =IReaders.getContext();
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3SystemService");
	/**
	 * doWait loops while this is null; Disconnect sets it to false, which ends any wait at its
	 * next check.
	 */
	private Boolean readyObject = null;
	private Monitor monitorObj = new Monitor();

	public class Monitor { private Monitor() {} }
	/**
	 * Set by Connect and connectService, and cleared by status 0 and Disconnect. It also gates
	 * trigger forwarding in the broadcast receiver.
	 */
	private boolean m_bConnected = false;
	RfidServiceMgr mIRemoteService;
	String m_ConnectedReaderName;
	private IReaders mReaders = IReaders.getInstance();

	@Override
	public String getConnectedReaderName() {
		return m_ConnectedReaderName;
	}

	@Override
	public void setgeneric(API3Service.SerialDataHandler genericDevice) {
	this.generic = genericDevice;
	}

	/**
	 * This overload stores nothing, so only an API3Service handler receives data and trigger
	 * events.
	 */
	@Override
	public void setgeneric(API3UsbService.SerialDataHandler genericDevice) {

	}

	public API3SystemService()
	{
		m_scontext =IReaders.getContext();
		// The receiver field is initialized before this body runs, so a non-null receiver is
		// registered. Trigger broadcasts that arrive before Connect are logged but not forwarded.
		registerReceiver();
	}

	private void doWait()
	{
		synchronized(monitorObj) {
			// Each wait lasts at most 3000 ms, after which readyObject is checked again; an
			// interrupt ends the wait early.
			while(readyObject == null)
			{
				try {
					monitorObj.wait(3000);
				} catch (InterruptedException e) {
					LOGGER.log(Level.INFO, e.getMessage());
					break;
				}
			}
		}
	}

	private void doNotify()
	{
		synchronized(monitorObj) {
			// Wakes one waiter without changing readyObject, so that waiter keeps looping while
			// readyObject is still null.
			monitorObj.notify();
		}
	}

	/**
	 * The flag makes repeated calls, from the constructor and from every bindtoService, register
	 * only once. DeInit clears it, so a later bind registers again.
	 */
	private void registerReceiver()
	{
		// Listener for trigger keys
		if(!m_bReceiverRegistered) {
			IntentFilter binKeyIntentFilter = new IntentFilter();
			binKeyIntentFilter.addAction(ACTION_BUTTON_R1);
			binKeyIntentFilter.addAction(ACTION_BUTTON_L1);
			binKeyIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
			// From API 33, registerReceiver takes a flag; RECEIVER_EXPORTED lets these button
			// broadcasts, sent from outside the app, reach the receiver.
			if(Build.VERSION.SDK_INT >= 33)

				m_scontext.registerReceiver(API3ServiceBroadcastReceiver, binKeyIntentFilter, Context.RECEIVER_EXPORTED);
			else
				m_scontext.registerReceiver(API3ServiceBroadcastReceiver, binKeyIntentFilter);
			m_bReceiverRegistered = true;
		}
	}

	public BroadcastReceiver API3ServiceBroadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {

				case ACTION_BUTTON_R1:
				case ACTION_BUTTON_L1:

					LOGGER.log(Level.INFO, "API3SystemService: broadcast: TRIGGERS" + action);
					// The event is forwarded only when a handler is set and the link is marked
					// connected.
					if (generic != null && m_bConnected == true) {
						final Intent finalIntent = intent;
						// onReceive runs on the main thread, so the handler call is moved into an
						// AsyncTask.
						new AsyncTask<Void, Void, Boolean>() {
							@Override
							public Boolean doInBackground(Void... voids) {
								// Pressed reports TriggerValue 0, released reports 1
								KeyEvent keyEvent = finalIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
								// This text matches the Notification branch of
								// ZIOTCProcessor.parseMsg, which reads the command name
								// TriggerEvent from it.
								String data = "Notification:TriggerEvent,";
								if(keyEvent.getAction() == KeyEvent.ACTION_DOWN)
								{
									data += "TriggerValue:0";
								} else {
									data += "TriggerValue:1";
								}
								generic.dataReceivedFromPort(data);
								return null;
							}
						}.execute();
					}
					break;
				default:
					LOGGER.log(Level.INFO, "API3SystemService: default broadcast: " + action);
					break;
			}
		}
	};

	/**
	 * Marks the link connected only when a service reference exists; a failed listener
	 * registration is logged, and the flag is still set.
	 */
	private void connectService() {
		LOGGER.log(Level.INFO, "API3SystemService: connectservice");
		if (mIRemoteService != null) {
			try {
				mIRemoteService.addDataListener(this);
			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
			m_bConnected = true;
		}
	}

	@Override
	public boolean Connect(String portNo)  {
		LOGGER.log(Level.INFO, "API3Service: Connect");
		// Cleared first, so every failing path, whether the service is unbound or the call throws
		// a RemoteException, returns false.
		m_bConnected = false;
		// bindtoService always returns true, so the service reference is what decides whether the
		// remote Connect runs.
		if(bindtoService() == true && IsRemoteNULL() == false) {
			try {
				m_bConnected = mIRemoteService.Connect(portNo);
			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
		return m_bConnected;
	}

	@Override
	public void onStatusChanged(int status, String readerid)
	{
		LOGGER.log(Level.INFO, "API3SystemService: onStatusChanged:" + status + " Reader: " + readerid);
		// Status 0 is handled as a lost reader, and listeners are told before the flag is cleared.
		// Status 1 records the name and announces the reader. Other values are ignored.
		if(status == 0) {
			ReaderLost(readerid);
			m_bConnected = false;
		}
		else if(status == 1)
		{
			m_ConnectedReaderName = readerid;
			mReaders.readerAvailable(readerid);
		}

	}

	@Override
	public void onData(String info)
	{
		// Needs setgeneric to have been called with an API3Service handler before any data
		// arrives.
		generic.dataReceivedFromPort(info);
	}

	@SuppressLint("WrongConstant")
	private boolean bindtoService() {
		LOGGER.log(Level.INFO, "API3Service: bindtoService");

		if (mIRemoteService == null)
		{
			if (Build.VERSION.SDK_INT > 28)
			{
				try
				{
					mIRemoteService = RfidServiceMgr.getInstance();
				}
				catch (IllegalStateException ex)
				{
					LOGGER.log(Level.INFO, "API3Service: rfid service null");
					mIRemoteService = null;
				}
			}
			else
			{

				mIRemoteService = (RfidServiceMgr) m_scontext.getSystemService("rfid");
			}

			try {
				mIRemoteService.addDataListener(this);
			} catch (RemoteException | NullPointerException  e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
		// Runs on every call, so a receiver removed by DeInit is registered again.
		registerReceiver();
		return true;
	}

	private boolean m_bReceiverRegistered = false;

	private boolean IsRemoteNULL() {
		boolean status = false;
		if(mIRemoteService == null)
			status = true;
		return status;
	}

	private void unbindService() {
		LOGGER.log(Level.INFO, "API3SystemService: unbindService");
		if (mIRemoteService != null) {
			try {
				mIRemoteService.Disconnect();
				// The reference is cleared even if Disconnect or Unbind throws, so the next bind
				// starts fresh.
				mIRemoteService.Unbind();
			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
			mIRemoteService = null;
		}
	}

	@Override
	public void DeInit()
	{
		unbindService();
		if(m_bReceiverRegistered)
		{
			try {
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered. Any exception here is ignored, so the flag is still reset.
				m_scontext.unregisterReceiver(API3ServiceBroadcastReceiver);
			}
			catch(Exception e) {};

			m_bReceiverRegistered = false;
		}

	}

	@Override
	public void Disconnect() {
		LOGGER.log(Level.INFO, "API3SystemService: Disconnect");
		if (IsRemoteNULL() == false)
		{
			try
			{
				mIRemoteService.Disconnect();
			}
			catch (Throwable e)
			{
				// Any Throwable is treated as a dead binding: the reference is dropped so later
				// configuration calls rebind, and a known reader is reported lost.
				LOGGER.log(Level.WARNING, "Disconnect error trying to disconnect on a unbound service ");
				mIRemoteService = null;
				m_bConnected = false;
				readyObject = false;
				if(m_ConnectedReaderName != null) {
					ReaderLost(m_ConnectedReaderName);
				}
			}
		}
		// These are cleared on every path, whether the remote Disconnect succeeded or failed.
		readyObject = false;
		m_bConnected = false;
	}

	@Override
	public void write(byte[] data) {
		if (IsRemoteNULL() == false)
		{
			String m_ASCIIProtocolcommand;
			// The bytes are decoded with the platform default charset; when the service is
			// unbound, the data is dropped without error.
			m_ASCIIProtocolcommand = new String(data);
			try {
				mIRemoteService.Write(m_ASCIIProtocolcommand);
			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
	}

	@Override
	public void SetLedBlinkEnable(boolean enable)
	{
		if (IsRemoteNULL() == false)
		{
			try {
				mIRemoteService.SetLedBlinkEnable(enable);
			}
			catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
	}

	@Override
	public boolean setServiceConfig(String KeyName, String Value)
	{
		// Binds once if needed; returns false if the service is still unbound or the remote call
		// throws.
		if (IsRemoteNULL() == true)
		{
			bindtoService();
		}
		if (IsRemoteNULL() == true)
			return false;
		try
		{
			mIRemoteService.setServiceConfig(KeyName, Value);
			return true;
		}
		catch (RemoteException e1)
		{
			LOGGER.log(Level.WARNING, "Exception setting service config: ", e1);
			return false;
		}
	}

	@Override
	public String getServiceConfig(String KeyName)
	{
		// Returns null when the service is unbound or the remote call throws a RemoteException.
		String intent = null;
		if (IsRemoteNULL() == true)
		{
			bindtoService();
		}
		if (IsRemoteNULL() == true)
			return null;
		try {
			intent = mIRemoteService.getServiceConfig(KeyName);
		}
		catch (RemoteException e1) {
			LOGGER.log(Level.WARNING, "Exception setting service config: ", e1);
		}
		return intent;
	}

	@Override
	public void ledblink() {
		if (IsRemoteNULL() == false) {
			try {
				mIRemoteService.ledBlink();
			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
	}

	@Override
	public boolean doFirmwareUpdate(String filepath,boolean bversionoverwrite) {
		boolean status = false;

		if(IsRemoteNULL() == true) {
			bindtoService();
		}

		if (IsRemoteNULL() == false) {
			try {
				status = mIRemoteService.doFirmwareUpdate(filepath,bversionoverwrite);
				return status;
			}
			catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
				return status;
			}
		}
		else {
			return status;
		}
	}

	@Override
	public void setRfidPowerEnable(int configvalue) {

		if(IsRemoteNULL() == true) {
			bindtoService();
		}

		if (IsRemoteNULL() == false) {
			try{
				mIRemoteService.setRfidPowerEnable(configvalue);

			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
			}
		}
	}

	@Override
	public int getRfidPowerEnable() {

		// Returns 1 when the service cannot be bound or the call throws.
		int intent = 1;

		if(IsRemoteNULL() == true) {
			bindtoService();
		}

		if (IsRemoteNULL() == false) {
			try{
				intent = mIRemoteService.getRfidPowerEnable();
				return intent;

			} catch (RemoteException e) {
				LOGGER.log(Level.INFO, e.getMessage());
				return intent;
			}
		}
		else {
			return intent;
		}
	}

	@Override
	public ArrayList<String> GetAvailableReaders() {
		// The list holds at most one name. That name is also stored as m_ConnectedReaderName, so a
		// failed Disconnect can report it as lost.
		ArrayList<String> availablereaders = new ArrayList<String>();

		if(bindtoService()) {

			if (IsRemoteNULL() == false) {
				String readerName = null;
				try {
					readerName = mIRemoteService.GetAvailableReader();
				} catch (RemoteException e) {
					LOGGER.log(Level.INFO, e.getMessage());
				}
				if (readerName != null) {
					availablereaders.add(readerName);
					m_ConnectedReaderName = readerName;
				}
			}
		}
		return availablereaders;
	}

	private void ReaderLost(String readerName) {
		// Transport listeners get a "disconnected" notification first. After a 100 ms pause the
		// name is cleared and IReaders is told. An interrupt during the pause is logged, and the
		// remaining steps still run.
		sendNotification("disconnected", readerName);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			LOGGER.log(Level.INFO, e.getMessage());
		}
		LOGGER.log(Level.INFO, "API3SystemService: ReaderLost: " + readerName);
		m_ConnectedReaderName = null;
		mReaders.readerDisappeared(readerName);
	}
	private void sendNotification(String mode, String ReaderName) {
		API3ProtocolWrapper.NotificationsFromTransport(mode, ReaderName);
	}

}
