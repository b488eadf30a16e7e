/*
 * Binary tree node holding any data object, an integer level and left and right children, with
 * plain accessors and no traversal logic.
 */
package com.jallatro.tools;

/**
 * 树型逻辑节点类
 */
public final class TreeNode {
	/**
	 * 级别
	 */
	private int                    level = 0;
	/**
	 * 数据
	 */
	private Object                 data;
	/**
	 * 左节点
	 */
	private TreeNode               left  = null;
	/**
	 * 右节点
	 */
	private TreeNode               right = null;

	public TreeNode() {
		data = null;
		left = null;
		right = null;
	}

	/**
	 * right stays null and level 0 from their field initializers.
	 */
	public TreeNode(Object anItem) {
		data = anItem;
		left = null;
	}


	//获取节点键值
	public final Object getData() {
		return data;
	}

	public final void setLevel(int l) {
		level = l;
	}

	// 设置左孩子
	public final void setLeft(TreeNode ln) {
		left = ln;
	}

	public final TreeNode getLeft() {
		return left;
	}

	// 设置右孩子
	public final void setRight(TreeNode rn) {
		right = rn;
	}

	public final TreeNode getRight() {
		return right;
	}

	// 取级别
	public final int getLevel() {
		return level;
	}

}
