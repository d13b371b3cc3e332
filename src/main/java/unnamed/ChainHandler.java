package unnamed;

public abstract class ChainHandler {
  // <editor-fold defaultstate="collapsed" desc="成员变量">
  // 下一个处理者
  public ChainHandler next;
  // </editor-fold>
  // <editor-fold defaultstate="collapsed" desc="构造方法">
  public ChainHandler(ChainHandler next) {
    this.next = next;
  }

  public ChainHandler() {}
  // </editor-fold>
  // <editor-fold defaultstate="collapsed" desc="公有方法">

  /**
   * 先校验后续所有处理者，全部通过后再校验自身
   * @return 是否全部可用
   */
  public final boolean checkAll() {
    // The rest of the chain is checked first; any failure returns at once, so checkSelf here is
    // skipped. Recursion depth grows with chain length.
    if (null != next && !next.checkAll()) {
      return false;
    }
    return checkSelf();
  }

  /**
   * 把参数交给下一个处理者
   * @param param 参数
   */
  public void forwardValue(int param) {
    // Overrides must call super to keep the value moving; the last handler drops it.
    if (null != next) {
      next.forwardValue(param);
    }
  }

  /**
   * 通知下一个处理者
   */
  public void forwardAction() {
    if (null != next) {
      next.forwardAction();
    }
  }

  /**
   * @return 下一个处理者的容量，没有下一个处理者时为 Integer.MAX_VALUE
   */
  public int getCapacity() {
    // Returns the next handler's capacity, or Integer.MAX_VALUE at the chain's end; the min never
    // lowers it.
    return Math.min(
        Integer.MAX_VALUE, null != next ? next.getCapacity() : Integer.MAX_VALUE
    );
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="抽象方法">
  // 校验是否可用
  public abstract boolean checkSelf();
  // </editor-fold>
}
