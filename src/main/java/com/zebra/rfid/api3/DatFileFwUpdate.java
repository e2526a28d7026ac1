/*
 * Drives a firmware update over a serial link in two public steps. Start switches the host to 9600
 * baud, wakes the device, stops packet queuing, registers this object as the firmware-update
 * callback of the queuing packets and writes a fixed flash-program command. initiateFirmwareUpdate
 * parses the file, clears the service queue and tries baud rates until the device accepts one. It
 * then sends every parsed record in order through TransferCommand, which writes the bytes and
 * reads the reply packets gathered by queuingPackets. Progress, status messages and a final
 * numeric status reach listeners through events.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.FIRMWARE_UPDATE_EVENT_TYPE;
import com.zebra.rfid.api3.common.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.common.StatusEventData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

public class DatFileFwUpdate {
  public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(DatFileFwUpdate.class.toString());
  private final API3NgeService api3NgeService;
  /**
   * Listeners registered here receive every progress, status-message and update-status event this
   * class emits.
   */
  public com.zebra.rfid.api3.eventHandling.Events events;

  QueuingPackets queuingPackets;
  /**
   * Read by initiateFirmwareUpdate when it builds the parser, so setFilename takes effect on the
   * next update.
   */
  public String Filename;
  NGEApi ngeApi;

  public DatFileFwUpdate(QueuingPackets queuingPackets, API3NgeService api3NgeService, String filename, NGEApi ngeApi)
  {
    this.api3NgeService = api3NgeService;
    this.queuingPackets = queuingPackets;
    this.Filename=filename;
    this.events = new com.zebra.rfid.api3.eventHandling.Events();
    this.ngeApi = ngeApi;
  }

  /**
   * Called once before negotiation, so the exchange starts with an empty service queue.
   */
  private void ClearBuffer()
  {
    api3NgeService.ClearQueue();
  }

  /**
   * Writes a fixed eight-byte command with a timeout argument of 500. It returns true only when
   * the write reports success; the connection check below only logs and never changes the result.
   */
  private boolean FlashProgram()
  {
    boolean isFlashProgramSucc = false;
    LOGGER.log(Level.INFO, "Sending FLASH PROGRAM");
    List<Byte> FlashCommand = new ArrayList<>();
    FlashCommand.add((byte) 0x06);
    FlashCommand.add((byte) 0xEE);
    FlashCommand.add((byte) 0x04);
    FlashCommand.add((byte) 0x00);
    FlashCommand.add((byte) 0x46);
    FlashCommand.add((byte) 0x44);
    FlashCommand.add((byte) 0xFE);
    FlashCommand.add((byte) 0x7E);

    // serialWriteData takes a primitive array, so the boxed list is copied element by element.
    byte[] ByteArray = new byte[FlashCommand.size()];

    for (int i = 0; i < FlashCommand.size(); i++)
    {
      ByteArray[i] = FlashCommand.get(i);
    }

    NGE_API_STATUS ReturnStatus = api3NgeService.serialWriteData(ByteArray, ByteArray.length, 500);
    LOGGER.log(Level.INFO, "Writing FlashCommand status -> "+ ReturnStatus.toString());

    if (api3NgeService.isConnected())
    {
      LOGGER.log(Level.INFO, "Sending FLASH PROGRAM: connection status: true");
    }
    else
    {
      LOGGER.log(Level.INFO, "Sending FLASH PROGRAM: connection status: false");
    }

    if (ReturnStatus == NGE_API_STATUS.NGE_API_STATUS_SUCCESS)
    {
      isFlashProgramSucc = true;
    }

    return isFlashProgramSucc;
  }

  /**
   * Tries the rates fastest first, pairing each rate with the code byte at the same index in
   * BaudRateBytes, which becomes the last byte of a six-byte command. On the first zero status it
   * reprograms the host to that rate, pauses 500 ms and stops. Because the last status is
   * returned, nonzero means all twelve were refused. Example: 921600 refused, 460800 accepted, so
   * index 1 sends 0x09 and the host moves to 460800.
   */
  private byte NegotiateBaudRate()
  {
    int[] BaudRates = {921600, 460800, 256000, 230400, 153600,
            128000, 115200, 76800, 57600, 38400, 19200, 9600};

    byte[] BaudRateBytes = {0x0A, 0x09, 0x0C, 0x08, 0x06,
            0x0B, 0x05, 0x04, 0x3, 0x2, 0x1, 0x0};

    byte Status = 0;
    Byte zero = 0x00;

    List<Byte> commandBytes = new ArrayList<>();
    commandBytes.add(zero);
    commandBytes.add((byte) 0x06);
    commandBytes.add((byte) 0x64);
    commandBytes.add(zero);
    commandBytes.add((byte) 0x07);
    commandBytes.add(zero);
    // The bound of 12 must match the length and order of both arrays.
    for (int i = 0; i < 12; i++)
    {
      //change BaudRate
      commandBytes.set(5, BaudRateBytes[i]);

      //send command
      RSM_Command command = new RSM_Command(commandBytes);
      Status = TransferCommand(command);
      if (Status != 0)
      {
        LOGGER.log(Level.INFO, "TransferCommand state gets non successful result " + Status);
      }
      else
      {
        {
          // change reader's baud rate
          boolean isBaudRateChanged = api3NgeService.ProgramBaudRate(BaudRates[i]);
          String logMsg = String.format(Locale.getDefault(), "Negotiate Baudrate Successful, Changing system Baudrate to %d", BaudRates[i]);
          LOGGER.log(Level.INFO, "ProgramBaudRate Status - " + isBaudRateChanged + ", " + logMsg);
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          break;
        }
      }
    }

    return Status;
  }

  /**
   * Blocks the caller for two seconds after queuing is turned off; an interrupt is printed and not
   * rethrown.
   */
  private void StopFormatPacketWorker()
  {
    LOGGER.log(Level.INFO, "Stopping queuing packets thread");
    queuingPackets.setQueuing(false);
    try {
      Thread.sleep(2000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes the packet with a timeout of 200, then builds an RSM_Response from the packets returned
   * by queuingPackets, matched against the command's flashOpcode, and returns its status. Any
   * exception during the write or the parse yields 0x11, which UploadDatFile treats as fatal
   * because it is above 0x0f.
   */
  private byte TransferCommand(RSM_Command command)
  {
    byte Status = 0;
    int[] intBytes = command.TxPacket;
    byte[] TxBytes = new byte[intBytes.length];
    try
    {
      for (int i = 0; i < intBytes.length; i++)
      {
        // The cast keeps only the low eight bits of each int, e.g. 0x1FF becomes 0xFF.
        TxBytes[i] = (byte) intBytes[i];
      }

      api3NgeService.serialWriteData(TxBytes, TxBytes.length, 200);
      List<Byte> list = queuingPackets.ReturnRSMPackets();

      RSM_Response response = new RSM_Response(list, command.flashOpcode);
      Status = response.status;
    }
    catch (Exception ex){
      String debugString = new String(TxBytes);
      LOGGER.log(Level.INFO, "command: %s" + debugString);
      LOGGER.log(Level.INFO,"<<< catch : " + ex.toString());
      Status = 0x11;
    }

    return Status;
  }

  /**
   * Logs characters 24 to 42 of the packet, decoded as UTF-8, as the component being updated, then
   * emits an FWUpdate_START message. The decoded text must be at least 43 characters long, or
   * substring throws and nothing here catches it.
   */
  private void UpdateSofwareComponentInfo(RSM_Command command)
  {
    int[] intBytes = command.TxPacket;
    byte[] TxBytes = new byte[intBytes.length];

    for (int i = 0; i < intBytes.length; i++)
    {
      TxBytes[i] = (byte) intBytes[i];
    }

    String str = new String(TxBytes, StandardCharsets.UTF_8);
    str = str.substring(24, 43);
    LOGGER.log(Level.INFO,"Updating "+str);

    StatusEventData statusEventData = new StatusEventData();
    statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
    statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage, "FWUpdate_START");
    events.notifyStatusEvent(statusEventData);
  }

  /**
   * Sends the records one by one. A zero status is success. A status from 1 to 0x0f is a warning:
   * it sets SkipSoftwareComponent, so later records are not sent until an end-of-flash record
   * clears the flag. Any other status stops the loop. Returns 0x12 when there are no packets, 0x15
   * for a record whose rsmOpcode is not 0x64, and otherwise the last transfer status, which can be
   * a warning if the final records were skipped.
   */
  private byte UploadDatFile(DatFileParser FirmwareFile)
  {
    LOGGER.log(Level.INFO,"dat file upload begin");
    byte Status = 0;
    // Highest percentage reported so far, so each step of five is sent at most once on the way up.
    double PreviousPercent = 0;

    if ((FirmwareFile != null) && (FirmwareFile.Packets != null)
    && (FirmwareFile.Packets.size() != 0))
    {
      int PacketNumber = 0;
      int Index = 0;
      boolean SkipSoftwareComponent = false;
      for (RSM_Command packet : FirmwareFile.Packets)
      {
        PacketNumber++;
        Index++;
        // Example with numPackets 40: Index 2 gives 5, which is reported. Index 3 gives 7.5, which
        // rounds to 8, is not a multiple of five and is not reported.
        int RoundedVal = (int) Math.round(((double) Index / FirmwareFile.numPackets) * 100);

        if ( (RoundedVal % 5 == 0) && RoundedVal >PreviousPercent)
        {
          PreviousPercent=RoundedVal;
          // A value of 100 is sent as 99, so full completion is shown only by the final
          // UpdateStatus event. String.valueOf on a double produces text such as "5.0".
          if(RoundedVal==100)
          {
            PreviousPercent=99;
          }

          StatusEventData statusEventData = new StatusEventData();
          statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
          statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.Progress, String.valueOf(PreviousPercent));
          events.notifyStatusEvent(statusEventData);
        }

        // FLASH_RECORD
        if (packet.rsmOpcode != 0x64)
        {
          LOGGER.log(Level.INFO, "Error: Attempted to send non FLASH_RECORD cmd during FW update" + PacketNumber);

          StatusEventData statusEventData = new StatusEventData();
          statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
          statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage, "Error: Attempted to send non FLASH_RECORD cmd during FW update");
          events.notifyStatusEvent(statusEventData);

          Status = 0x15;
          break;
        }

        // software component information record
        if (packet.flashOpcode == 0x04)
        {
          UpdateSofwareComponentInfo(packet);
        }

        // end of flash record
        if (packet.flashOpcode == 0x06)
        {
          //sending feedback to accessory
          StatusEventData statusEventData = new StatusEventData();
          statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
          statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage, "FWUpdate_END");
          events.notifyStatusEvent(statusEventData);

          // The flag is cleared before the send check, so the end record itself is always sent.
          SkipSoftwareComponent = false;
        }

        if (!SkipSoftwareComponent)
        {
          Status = TransferCommand(packet);

          if (Status == 0)
          {
            LOGGER.log(Level.INFO, "Packet - flashing Success");
          }
          else if ( ((int) Status > 0) && ((int) Status <= 0x0f) )
          {
            SkipSoftwareComponent = true;
            StatusEventData statusEventData;

            if ((int) Status == 0x02)
            {
              LOGGER.log(Level.INFO, "Packet - SC is resident so skipping");

              statusEventData = new StatusEventData();
              statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
              statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage,"   - SC is resident so skipping");
              events.notifyStatusEvent(statusEventData);


            }
            else if ((int) Status == 0x01)
            {
              // Unlike the other warnings, 0x01 only logs and sends no status event.
              LOGGER.log(Level.INFO, "Packet - SC is 'unknown' so skipping");
            }
            else if ((int) Status == 0x05)
            {
              LOGGER.log(Level.INFO, "Packet - SC is not allowed so skipping");

              statusEventData = new StatusEventData();
              statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
              statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage,"   - SC is not allowed so skipping");
              events.notifyStatusEvent(statusEventData);
            }
            else
            {
              LOGGER.log(Level.INFO, "Packet - Unknown warning, skipping. Try using latest DAT-Server");

              statusEventData = new StatusEventData();
              statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
              statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage,"   - Unknown warning, skipping. Try using latest DAT-Server");
              events.notifyStatusEvent(statusEventData);
            }
          }
          else
          {
            // %s prints the signed byte, so 0xFF appears as -1.
            String ErrorString = String.format("Error: Firmware update failed with status: {%s}, Reboot the device manually and try again", Status);

            StatusEventData statusEventData = new StatusEventData();
            statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
            statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.StatusMessage,ErrorString);
            events.notifyStatusEvent(statusEventData);

            break;
          }
        }
      }
    }
    else
    {
      LOGGER.log(Level.WARNING, "dat file packet is null or empty");
      Status = 0x12;
    }
    return Status;
  }

  /**
   * Each later step runs only when the host rate is set first. If either the baud rate or the
   * flash command fails, an UpdateStatus event with text "22" is sent; on success no event is sent
   * here.
   */
  public void Start()
  {
    boolean isBaudRateProgramSucc = api3NgeService.ProgramBaudRate(9600);
    boolean isFlashProgramSucc = false;
    LOGGER.log(Level.INFO, "Initial Program Baud rate status -> "+isBaudRateProgramSucc);

    if(isBaudRateProgramSucc){
      ngeApi.wakeUp(0);
      StopFormatPacketWorker();
      ngeApi.queuingPackets.setFirmwareUpdateCallback(this);
      isFlashProgramSucc= FlashProgram();
      LOGGER.log(Level.INFO, "Flash Program Status -> "+ isFlashProgramSucc);
    }

    if(!(isBaudRateProgramSucc && isFlashProgramSucc))
    {
      StatusEventData statusEventData = new StatusEventData();
      statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
      statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.UpdateStatus ,"22" );
      events.notifyStatusEvent(statusEventData);
    }

  }

  /**
   * A missing or unreadable file yields a parser with null or empty Packets, which UploadDatFile
   * turns into 0x12. The final status is sent as a decimal string: 0 on success, "18" for 0x12,
   * "21" for 0x15.
   */
  public void initiateFirmwareUpdate()
  {
    DatFileParser FirmwareFile = new DatFileParser(Filename);
    ClearBuffer();
    byte Status = NegotiateBaudRate();
    LOGGER.log(Level.INFO , "negotiate baud rate done: " + (Status & 0xff) );

    if (Status != 0)
    {
      StatusEventData statusEventData = new StatusEventData();
      statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
      statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.UpdateStatus ,"22" );
      events.notifyStatusEvent(statusEventData);
    }
    else
    {
      LOGGER.log(Level.INFO , "Begin dat file upload: ");
      Status = UploadDatFile(FirmwareFile);
      LOGGER.log(Level.INFO, "Completed dat file upload: "+Status);

      StatusEventData statusEventData = new StatusEventData();
      statusEventData.setStatusEventType(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
      statusEventData.FirmwareUpdateEventData.SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE.UpdateStatus ,String.valueOf(Status) );
      events.notifyStatusEvent(statusEventData);
    }
  }

  public void setFilename(String filename){
    this.Filename = filename;
  }
}
