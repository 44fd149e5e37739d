/*
 * Defines permission name strings as constants in a nested permission class, so code can refer to
 * each one by field name instead of repeating the literal text.
 */
package cn.belrivia.ibca;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds only string constants, one for each permission name.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "cn.belrivia.ibca.permission.C2D_MESSAGE";

    /**
     * for getui
     */
    public static final String ibca = "getui.permission.GetuiService.cn.belrivia.ibca";

    public static final String MESSAGE = "cn.belrivia.ibca.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "cn.belrivia.ibca.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "cn.belrivia.ibca.permission.PROCESS_PUSH_MSG";
  }
}
