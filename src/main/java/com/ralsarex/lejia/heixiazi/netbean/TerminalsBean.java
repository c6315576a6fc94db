/*
 * Describes a terminal linked to a vehicle: a terminal id, a numeric model id, an automobile id, a
 * terminal code and an _id string. The @Table annotation maps the class to a table named
 * T_TerminalsBean for the framework's database layer, while the accessors only read and write
 * fields.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.framework.db.annotation.Table;
import com.ralsarex.lejia.bean.BaseBean;

/**
 * 终端类
 */
@Table(name = "T_TerminalsBean")
public class TerminalsBean extends BaseBean {

	private String terminalId;

	private int modelId;

	private String automobileId;

	private String terminalCode;

	private String _id;

	public String getAutomobileId() {
		return automobileId;
	}

	public int getModelId() {
		return modelId;
	}

	public String getTerminalCode() {
		return terminalCode;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String get_id() {
		return _id;
	}

	public void setAutomobileId(String automobileId) {
		this.automobileId = automobileId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setTerminalCode(String terminalCode) {
		this.terminalCode = terminalCode;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	
	/**
	 * The string form lists terminalId, modelId, automobileId and terminalCode, and leaves _id
	 * out.
	 */
	@Override
	public String toString() {
		return "TerminalsBean [terminalId=" + terminalId + ", modelId="
				+ modelId + ", automobileId=" + automobileId + ", terminalCode="
				+ terminalCode + "]";
	}

}
