/*
 * A growable byte array whose content is the prefix buffer[0..length); any bytes after length are
 * spare capacity. Every append and insert overload ends in insert(offset, array, size), which
 * grows storage through ensureCapacity, shifts the tail right and copies the new bytes in, while
 * clear shifts the tail left. find scans for a byte pattern, getBytes returns trimmed copies, and
 * toString hex-formats the content through HexString.
 */
package com.obveria.hearingaid.bluetooth.util;

public class HexByteBuffer {
	byte[] buffer = null;
	int length = 0;
	
	public HexByteBuffer (int capacity) {
		buffer = new byte[capacity];
	}
	
	/**
	 * The given array becomes the backing store itself, so later writes through either reference
	 * are seen by both until a growth swaps in a new array.
	 */
	public HexByteBuffer (byte[] array) {
		buffer = array;
		length = buffer.length;
	}
	
	public HexByteBuffer () {
		this(16);
	}
	
	public HexByteBuffer append (byte b) {
		return insert(length, b);
	}
	
	public HexByteBuffer append (byte[] array) {
		return insert(length, array);
	}
	
	public HexByteBuffer append (HexByteBuffer hbb) {
		return insert(length, hbb);
	}
	
	void ensureCapacity (int capacity) {
		if (capacity > buffer.length) {
			byte[] newbuffer = null;
			// Growth doubles plus two. For example, with capacity 16 and 17 needed, the new array
			// holds 34 bytes, but a need of 40 allocates exactly 40.
			int newcapacity = (buffer.length << 1) + 2;
			if (capacity <= newcapacity) {
				newbuffer = new byte[newcapacity];
			} else {
				newbuffer = new byte[capacity];
			}
			// Only the first length bytes are copied, because anything after them is unused.
			System.arraycopy(buffer, 0, newbuffer, 0, length);
			buffer = newbuffer;
		}
	}
	
	public HexByteBuffer insert (int offset, byte[] array, int size)
		throws IndexOutOfBoundsException {
			
			// An offset equal to length is allowed and means append at the end.
			if (offset > length || offset < 0) {
				throw new IndexOutOfBoundsException();
			}
			ensureCapacity(length+size);
			// The tail moves before the new bytes are written; arraycopy handles overlapping
			// ranges correctly. For example, with length 5 and 2 bytes inserted at 1, bytes 1..4
			// move to 3..6, the new bytes fill 1..2, and length becomes 7.
			System.arraycopy(buffer, offset, buffer, offset+size, length-offset);
			System.arraycopy(array, 0, buffer, offset, size);
			length += size;
			return this;
		}
	
	public HexByteBuffer insert (int offset, byte b) 
		throws IndexOutOfBoundsException {
		byte[] curbuffer = new byte[1];
		curbuffer[0] = b;			
		
		return insert(offset, curbuffer, 1);
	}
    
    public HexByteBuffer insert (int offset, byte[] array) 
            throws IndexOutOfBoundsException {
            return insert(offset, array, array.length);
    }
    
    public HexByteBuffer insert (int offset, HexByteBuffer hbb) 
		throws IndexOutOfBoundsException {
		return insert(offset, hbb.buffer, hbb.length);
	}
	
	public int length () {
		return length;
	}
	
	public byte getByteAt(int index) throws IndexOutOfBoundsException {
		if (index < 0 || index >= length) {
			throw new IndexOutOfBoundsException();
		} else {
			return buffer[index];
		}
	}
	
	public HexByteBuffer clear (int offset, int size) 
		throws IndexOutOfBoundsException {
		if (offset < 0 || size < 0 || offset+size > length) {
			throw new IndexOutOfBoundsException();
		}
		// For example, with length 7 and clear(1, 2), bytes 3..6 move down to 1..4 and length
		// becomes 5; the stale bytes left after length are ignored.
		System.arraycopy(buffer, offset+size, buffer, offset, length-offset-size);
		length -= size;
		return this;
	}
	
	public HexByteBuffer copy (int offset, byte[] array) {
		// This overwrites bytes in place and never changes length, so the whole array must land
		// inside the current content.
		if (offset < 0 || array.length + offset > length) {
			throw new IndexOutOfBoundsException();
		}
		System.arraycopy(array, 0, buffer, offset, array.length);
		return this;
	}
	
	public static int find (byte[] src, int srclen, byte[] dest, int offset) {
		// This is a plain left-to-right scan that returns the first match at or after offset, or
		// -1. An empty pattern matches at offset whenever offset <= srclen.
		while (offset + dest.length <= srclen) {
			int k = 0;
			while (k < dest.length) {
				if (src[offset + k] != dest[k]) {
					break;
				}
				k ++;
			}
			if (k == dest.length) {
				return offset;
			}
			offset ++;
		}
		return -1;
	}
	
	public static int find (byte[] src, byte[] dest, int offset) {
		return find(src, src.length, dest, offset);
	}
	
	public int find (byte[] dest, int offset) {
		return find(buffer, length, dest, offset);
	}
	
	public byte[] getBytes () {
		byte[] array = new byte[length];
		System.arraycopy(buffer, 0, array, 0, length);
		return array;
	}
	
	public byte[] getBytes (int offset, int size) {
		byte[] array = new byte[size];
		System.arraycopy(buffer, offset, array, 0, size);
		return array;
	}
	
	public String toString () {
		return HexString.hexifyByteArray(getBytes());
	}
	
}
