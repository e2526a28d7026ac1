/*
 * Represents a vendor custom parameter, vendor 161 and subtype 712, holding a single
 * BrandIDCheckResultType result. Decoding reads the vendor identifier, the subtype and the result
 * in sequence, each taken with subList(start, length). Encoding writes the same three fields in
 * the same order. The no-argument constructor presets only the header values, so setResult must be
 * called before encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.BrandIDCheckResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class BrandIDCheckStatus extends Custom {
	public static final int PARAMETER_SUBTYPE = 712; 
	
	/** The logger available to this class. */
	private static final Logger LOGGER = Logger
			.getLogger(BrandIDCheckStatus.class);

	protected BrandIDCheckResultType result;

    public BrandIDCheckStatus(){
    	vendorIdentifier = new UnsignedInteger(161);
    	parameterSubtype = new UnsignedInteger(712);
    }
	
	/**
	 * Constructor
	 */
    public BrandIDCheckStatus(Custom container){
		decodeBinary(container.encodeBinary());	
	}
    
	public BrandIDCheckStatus(LLRPBitList list) {
		decodeBinary(list);
	}

	/**
	 * Returns 0 rather than a fixed size.
	 */
	public static Integer length(){
		return 0;
	}
	
	

	@Override
	public void decodeBinarySpecific(LLRPBitList binary) {
		int i = 0;

		// The fields lie at bits 0 and 32, and the result starts at bit 64 and takes
		// BrandIDCheckResultType.length() bits.
		vendorIdentifier = new UnsignedInteger(binary.subList(i, UnsignedInteger.length()));
		i += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(binary.subList(i, UnsignedInteger.length()));
		i += UnsignedInteger.length();
		result = new BrandIDCheckResultType( binary.subList(i, BrandIDCheckResultType.length()) );
		i += BrandIDCheckResultType.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList binary = new LLRPBitList();

		if (vendorIdentifier == null) LOGGER.warn(" "+"vendorIdentifier"+" not set");
		binary.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) LOGGER.warn(" "+"parameterSubtype"+" not set");
		binary.append(parameterSubtype.encodeBinary());
		
		// A null result is logged as a warning, and the next line still dereferences it.
		if (result == null) LOGGER.warn(" "+"result"+" not set");
		binary.append(result.encodeBinary());
		return binary;
	}

	public BrandIDCheckResultType getResult() {
		return this.result;
	}

    @Override
    public String getName(){
        return "BrandIDCheckStatus";
    }

	public void setResult(BrandIDCheckResultType result) {
		this.result = result;
	}
}
