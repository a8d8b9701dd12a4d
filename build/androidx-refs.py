# Points the support-v4 classes that HelloCharts 1.5.8 names at their AndroidX twins, in place, in the
# given .class files (only the constant pool's UTF-8 entries change; everything else is copied as is).
import struct
import sys

TWINS = [
    (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
    (b"android/support/v4/widget/ScrollerCompat", b"androidx/core/widget/ScrollerCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/widget/DrawerLayout", b"androidx/drawerlayout/widget/DrawerLayout"),
]
# constant pool entry sizes after the tag, for every tag but UTF-8 (1)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for name in sys.argv[1:]:
    data = open(name, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in TWINS:
                text = text.replace(old, new)
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    open(name, "wb").write(b"".join(out))
