package com.qualara.licensing.resources;

import java.util.ListResourceBundle;

/**
 * Chosen for the zh_CN locale. A zh_TW locale does not reach this class and falls back toward the
 * base bundle instead.
 */
public class CommuterResBundle_zh_CN extends ListResourceBundle
{
	/** Array de paires de Clef/Valeur. */
	static Object[][] contents =
		{{ "IDS_TITLE", "SPSS 交换实用程序"},
		 { "IDS_EXIT", "退出"},
		 { "IDS_CHECKIN", "签入"},
		 { "IDS_CHECKOUT", "签出"},
		 { "IDS_DURATION_LABEL", "持续时间（天）："},
		 { "IDS_DIALOG_IMG", "wlscommute.PNG"},
		 { "IDS_HOSTNODE_TREE_IMG", "hostnode.PNG"},
		 { "IDS_CHECKOUT_TREE_IMG", "checkout.PNG"},
		 { "IDS_OUTTHERE_TREE_IMG", "outthere.PNG"},
		 { "IDS_EMPTY_TREE_IMG", "empty.PNG"},
		 { "IDS_OPEN_TREE_IMG", "130.PNG"},
		 { "IDS_CLOSE_TREE_IMG", "131.PNG"},
		 { "IDS_ERR_INVALID_DUR", "无效。请输入一个数介于 1 至 "},
		 { "IDS_ERR_NO_ENV", "错误：spssprod.inf 或环境变量 'LSHOST' 中没有为 "+"'DaemonHost' 给定服务器。"},
		 { "IDS_ERR_INIT_FAIL", "错误：初始化失败，服务器不可用。"},
		 { "IDS_ERR_CHECKOUT", "签出时误差代码错误： "},
		 { "IDS_ERR_CHECKIN", "签入时误差代码错误： "},
		 { "ERR_noError", "无错误"}
		};

	private final static String IMAGES_DIR = "com/qualara/licensing/resources/images/";

	/**
	 * Retourne le répertoire contenant les images.
	 *
	 * @return un string
	 */
	public static String getImageFolder()
	{
		// Trailing slash included, so callers append a name from an *_IMG key with no separator,
		// e.g. "131.PNG".
		return IMAGES_DIR;
	}
	
	/**
	 * Retourne le nom par défaut du bundle de ressources.
	 *
	 * @return un string
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.licensing.resources.CommuterResBundle" ;
	}
	
	/**
	 * Retourne le contenu du bundle.
	 *
	 * @return un tableau de paires Clef/Valeur
	 */
	@Override
	public Object[][] getContents()
	{
		// Returned array must hold only two-element key/value rows, because ListResourceBundle
		// reads index 0 and index 1 of each row.
		return contents ;
	}
	
} // class CommuterResBundle_zh_CN
