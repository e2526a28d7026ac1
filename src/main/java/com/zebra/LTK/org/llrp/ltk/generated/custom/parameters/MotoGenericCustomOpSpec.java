package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedIntegerArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

import java.util.LinkedList;
import java.util.List;

/**
 * LLRP custom parameter carrying a generic op spec: a fixed header of value fields and reserved
 * bits, followed by nested parameters that are decoded by subtype into the param spec and
 * response spec lists.
 */
public class MotoGenericCustomOpSpec extends Custom {

	/**
	 * A logger to handle log messages of debug and warnings
	 */
	private static final Logger LOGGER = Logger.getLogger(MotoGenericCustomOpSpec.class);

	/**
	 * Subtype written into parameterSubtype by the no-arg constructor; decoding keeps whatever
	 * subtype the bits carry instead of checking it against this value.
	 */
	public static final int PARAMETER_SUBTYPE = 1010;
	protected UnsignedInteger accessPassword;
	protected UnsignedShortArray_HEX gen2Command;
	protected UnsignedIntegerArray genericData;
	protected Bit isSecureMode;
	protected UnsignedShortArray_HEX manufacturerID;
	protected UnsignedShort opSpecID;
	/**
	 * Reserved widths set the padding that encodeBinarySpecific appends: 15 bits here, so together
	 * with the 1-bit isSecureMode they fill 16 bits.
	 */
	private BitList reserved0 = new BitList(15);
	private BitList reserved1 = new BitList(32);
	private BitList reserved2 = new BitList(32);
	private List<MotoGenericParamSpec> motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
	private List<MotoGenericResponseSpec> motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();

	/**
	 * Constructor for MotoGenericCustomOpSpec.
	 */
	public MotoGenericCustomOpSpec() {
		// The no-arg constructor is the only one that presets vendorIdentifier and
		// parameterSubtype; the other constructors take both from decoded bits.
		super();

		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoGenericCustomOpSpec.PARAMETER_SUBTYPE);
	}

	/**
	 * Round-trips the generic Custom through its encoded form, so every field is re-read from bits
	 * rather than shared with the source object.
	 */
	public MotoGenericCustomOpSpec(Custom custom) {
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor using a given BitList.
	 * 
	 * @param binaryFormat
	 *            a BitList containing the binary representation to be
	 *            transformed to a Java object
	 * 
	 */
	public MotoGenericCustomOpSpec(LLRPBitList binaryFormat) {
		this.decodeBinary(binaryFormat);
	}

	/**
	 * Offsets are rebuilt as running sums of the field lengths before each field, so reordering or
	 * resizing one field shifts every later read.
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList binaryFormat) {
		// vendorIdentifier: value field
		int lengthVendorIdentifier = UnsignedInteger.length();
		// Reads start at bit 0, so binaryFormat is expected to start at vendorIdentifier, not at
		// the parameter header.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binaryFormat,
				Integer.valueOf(0)));
		// parameterSubtype: value field
		int lengthParameterSubtype = UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier)));
		// opSpecID: value field
		int lengthOpSpecID = UnsignedShort.length();
		opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype)));
		// accessPassword: value field
		int lengthAccessPassword = UnsignedInteger.length();
		accessPassword = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID)));
		// isSecureMode: value field
		int lengthIsSecureMode = Bit.length();
		isSecureMode = new Bit(ChannelHelper.readBit(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword)));
		// reserved0: value field
		int lengthReserved0 = reserved0.length();
		// gen2Command: value field
		// The gen2Command slice starts after the 15 reserved bits, which are skipped and not
		// stored, so reserved content on input is dropped. Each array reads its own count.
		gen2Command = new UnsignedShortArray_HEX(binaryFormat.subList(Integer.valueOf(0
				+ lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0), Integer.valueOf(binaryFormat.length() - (0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0))));
		int lengthGen2Command = gen2Command.encodeBinary().length();
		// manufacturerID: value field
		manufacturerID = new UnsignedShortArray_HEX(binaryFormat.subList(Integer.valueOf(0
				+ lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0 + lengthGen2Command), Integer.valueOf(binaryFormat.length() - (0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0 + lengthGen2Command))));
		int lengthManufacturerID = manufacturerID.encodeBinary().length();
		// genericData: value field
		genericData = new UnsignedIntegerArray(binaryFormat.subList(Integer.valueOf(0
				+ lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0 + lengthGen2Command + lengthManufacturerID), Integer.valueOf(binaryFormat.length() - (0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0 + lengthGen2Command + lengthManufacturerID))));
		int lengthGenericData = genericData.encodeBinary().length();
		// reserved1: value field
		int lengthReserved1 = reserved1.length();
		// reserved2: value field
		int lengthReserved2 = reserved2.length();

		// motoGenericParamSpecList: primitive field (choice)
		this.motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
		// motoGenericResponseSpecList: primitive field (choice)
		this.motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();
		// Each nested parameter is decoded once, into the list its subtype belongs to.
		int position = 0 + lengthVendorIdentifier + lengthParameterSubtype + lengthOpSpecID + lengthAccessPassword + lengthIsSecureMode + lengthReserved0 + lengthGen2Command + lengthManufacturerID + lengthGenericData + lengthReserved1 + lengthReserved2;
		// Each pass takes one nested parameter, whose header length is given in bytes. For
		// example, a length of 12 gives endIndex 96, and position moves forward 96 bits.
		while (position < binaryFormat.length()) {
			// the parameter type is read but not checked
			new SignedShort(ChannelHelper.readField(position, 6, binaryFormat, Integer.valueOf(10)));

			// length field
			int endIndex = (new UnsignedShort(ChannelHelper.readField(position, 10+6, binaryFormat,Integer.valueOf(16)))).toShort() * 8;
			// A zero length would keep the loop on the same position forever, and a length past
			// the remaining bits would make the slice overrun, so either one ends decoding and
			// keeps the elements already added.
			if (endIndex <= 0 || endIndex > binaryFormat.length() - position) {
				LOGGER.warn("invalid length for motoGenericResponseSpecList element");
				break;
			}

			LLRPBitList element = binaryFormat.subList(Integer.valueOf(position), Integer.valueOf(endIndex));
			// the subtype follows the 32-bit header and the 32-bit vendor identifier
			int subtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(element, Integer.valueOf(64))).intValue();
			if (subtype == MotoGenericParamData.PARAMETER_SUBTYPE) {
				this.motoGenericParamSpecList.add(new MotoGenericParamData(element));
			} else if (subtype == MotoGenericParamValue.PARAMETER_SUBTYPE) {
				this.motoGenericParamSpecList.add(new MotoGenericParamValue(element));
			} else {
				this.motoGenericResponseSpecList.add(new MotoGenericResponseSpec(element));
			}
			position += endIndex;
		}
	}

	/**
	 * Appends fields in the same order decodeBinarySpecific reads them. A null field is logged but
	 * still dereferenced, so every value field has to be set before encoding.
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultBitList = new LLRPBitList();

		// vendorIdentifier: value field
		if (vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");	
		}
		resultBitList.append(vendorIdentifier.encodeBinary());
		// parameterSubtype: value field
		if (parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");	
		}
		resultBitList.append(parameterSubtype.encodeBinary());
		// opSpecID: value field
		if (opSpecID == null) {
			LOGGER.warn(" opSpecID not set");	
		}
		resultBitList.append(opSpecID.encodeBinary());
		// accessPassword: value field
		if (accessPassword == null) {
			LOGGER.warn(" accessPassword not set");	
		}
		resultBitList.append(accessPassword.encodeBinary());
		// isSecureMode: value field
		if (isSecureMode == null) {
			LOGGER.warn(" isSecureMode not set");	
		}
		resultBitList.append(isSecureMode.encodeBinary());
		// reserved0: value field
		resultBitList.append(reserved0.encodeBinary());
		// gen2Command: value field
		if (gen2Command == null) {
			LOGGER.warn(" gen2Command not set");	
		}
		resultBitList.append(gen2Command.encodeBinary());
		// manufacturerID: value field
		if (manufacturerID == null) {
			LOGGER.warn(" manufacturerID not set");	
		}
		resultBitList.append(manufacturerID.encodeBinary());
		// genericData: value field
		if (genericData == null) {
			LOGGER.warn(" genericData not set");	
		}
		resultBitList.append(genericData.encodeBinary());
		// reserved1: value field
		resultBitList.append(reserved1.encodeBinary());
		// reserved2: value field
		resultBitList.append(reserved2.encodeBinary());

		// motoGenericParamSpecList: primitive field (choice)
		if (null == motoGenericParamSpecList) {
			LOGGER.info(" motoGenericParamSpecList not set");	
		}
		// The list is used directly after the null check, so a list set to null by the setter is
		// logged and then dereferenced.
		for (MotoGenericParamSpec lpo : motoGenericParamSpecList) {
			resultBitList.append(lpo.encodeBinary());
		}

		// motoGenericResponseSpecList: primitive field (choice)
		if (null == motoGenericResponseSpecList) {
			LOGGER.info(" motoGenericResponseSpecList not set");	
		}
		for (MotoGenericResponseSpec lpo : motoGenericResponseSpecList) {
			resultBitList.append(lpo.encodeBinary());
		}
		return resultBitList;
	}

	/**
	 * returns length of the fixed size fields.
	 * 
	 * @return the fixed length
	 */
	public static Integer length() {
		Integer result = 0;

		return result;
	}

	/**
	 * @return UnsignedInteger accessPassword
	 */
	public UnsignedInteger getAccessPassword() {
		return accessPassword;
	}
	/**
	 * @return UnsignedShortArray_HEX gen2Command
	 */
	public UnsignedShortArray_HEX getGen2Command() {
		return gen2Command;
	}
	/**
	 * @return UnsignedIntegerArray genericData
	 */
	public UnsignedIntegerArray getGenericData() {
		return genericData;
	}
	/**
	 * @return Bit isSecureMode
	 */
	public Bit getIsSecureMode() {
		return isSecureMode;
	}
	/**
	 * @return UnsignedShortArray_HEX manufacturerID
	 */
	public UnsignedShortArray_HEX getManufacturerID() {
		return manufacturerID;
	}
	/**
	 * @return List<MotoGenericParamSpec> motoGenericParamSpecList
	 */
	public List<MotoGenericParamSpec> getMotoGenericParamSpecList() {
		return motoGenericParamSpecList;
	}
	/**
	 * @return List<MotoGenericResponseSpec> motoGenericResponseSpecList
	 */
	public List<MotoGenericResponseSpec> getMotoGenericResponseSpecList() {
		return motoGenericResponseSpecList;
	}
	/**
	 * @return String name
	 */
	@Override
	public String getName() {
		return "MotoGenericCustomOpSpec";
	}

	/**
	 * @return UnsignedShort opSpecID
	 */
	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}
	/**
	 * @param UnsignedInteger accessPassword
	 */
	public void setAccessPassword(UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}
	/**
	 * @param UnsignedShortArray_HEX gen2Command
	 */
	public void setGen2Command(UnsignedShortArray_HEX gen2Command) {
		this.gen2Command = gen2Command;
	}
	/**
	 * @param UnsignedIntegerArray genericData
	 */
	public void setGenericData(UnsignedIntegerArray genericData) {
		this.genericData = genericData;
	}
	/**
	 * @param Bit isSecureMode
	 */
	public void setIsSecureMode(Bit isSecureMode) {
		this.isSecureMode = isSecureMode;
	}
	/**
	 * @param UnsignedShortArray_HEX manufacturerID
	 */
	public void setManufacturerID(UnsignedShortArray_HEX manufacturerID) {
		this.manufacturerID = manufacturerID;
	}
	/**
	 * @param List<MotoGenericParamSpec> motoGenericParamSpecList
	 */
	public void setMotoGenericParamSpecList(List<MotoGenericParamSpec> motoGenericParamSpecList) {
		this.motoGenericParamSpecList = motoGenericParamSpecList;
	}
	/**
	 * @param List<MotoGenericResponseSpec> motoGenericResponseSpecList
	 */
	public void setMotoGenericResponseSpecList(List<MotoGenericResponseSpec> motoGenericResponseSpecList) {
		this.motoGenericResponseSpecList = motoGenericResponseSpecList;
	}
	/**
	 * add a MotoGenericParamSpec to the List<MotoGenericParamSpec> motoGenericParamSpecList.
	 */
	public void addToMotoGenericParamSpecList(MotoGenericParamSpec MotoGenericParamSpec) {
		// Creates the list lazily, because the setter may have set it to null.
		if (this.motoGenericParamSpecList == null) {
			this.motoGenericParamSpecList = new LinkedList<MotoGenericParamSpec>();
		}

		this.motoGenericParamSpecList.add(MotoGenericParamSpec);
	}
	/**
	 * add a MotoGenericResponseSpec to the List<MotoGenericResponseSpec> motoGenericResponseSpecList.
	 */
	public void addToMotoGenericResponseSpecList(MotoGenericResponseSpec MotoGenericResponseSpec) {
		if (this.motoGenericResponseSpecList == null) {
			this.motoGenericResponseSpecList = new LinkedList<MotoGenericResponseSpec>();
		}

		this.motoGenericResponseSpecList.add(MotoGenericResponseSpec);
	}
	/**
	 * @param UnsignedShort opSpecID
	 */
	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}
}
