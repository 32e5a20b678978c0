/*
 * Base for converters that keep a named set of macro strings they claim. Subclasses register them
 * with addSupportedMacro, as both converters here do in their constructors, and isSupportedMacro
 * answers by exact, case-sensitive lookup in that set.
 */
package jp.co.welnono.videoads.tracking.macro;

import java.util.HashSet;
import java.util.Set;

public abstract class MacroConverterBase implements IMacroConverter {
	private String mName;

	private Set<String> mSupportedMacro;
	
	public MacroConverterBase(String name) {
		mName = name;
		mSupportedMacro = new HashSet<String>();
	}
	
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		
		buf.append("MacroConverter [");
		buf.append("Name=").append(mName);
		buf.append("]");
		
		return buf.toString();
	}
	
	/**
	 * Backed by a HashSet, so registering the same string twice keeps one entry.
	 */
	protected void addSupportedMacro(String macroString) {
		mSupportedMacro.add(macroString);
	}
	
	@Override
	public boolean isSupportedMacro(String macro) {
		if(mSupportedMacro.contains(macro)) {
			return true;
		}
		return false;
	}
}
