#!/usr/bin/env python3
"""Writes a missing drawable as a small solid PNG placeholder: one colour per name, a darker
shade for a pressed/selected/focused state, so that things and states stay apart. NAME=WORD
writes a button's placeholder with its word on it (ImageMagick convert and a CJK font).
Usage: placeholder_png.py res/drawable NAME[=WORD] [NAME[=WORD] ...]"""
import colorsys, hashlib, os, struct, subprocess, sys, zlib

FONT = '/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf'


def png(path, rgb, size=24):
    row = b'\0' + bytes(rgb) * size
    raw = zlib.compress(row * size)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', raw) + chunk(b'IEND', b''))


def word_png(path, rgb, word):
    subprocess.run(['convert', '-background', '#%02x%02x%02x' % rgb, '-fill', '#222222', '-font', FONT,
                    '-pointsize', '14', '-size', 'x28', '-gravity', 'center', 'label:' + word,
                    '-bordercolor', '#%02x%02x%02x' % rgb, '-border', '8x0', '-strip', 'PNG24:' + path], check=True)


def colour(name):
    hue = hashlib.md5(name.encode()).digest()[0] / 255.0
    state = any(w in name for w in ('press', 'select', 'focus', 'color', 'checked'))
    r, g, b = colorsys.hsv_to_rgb(hue, 0.45, 0.55 if state else 0.85)
    return int(r * 255), int(g * 255), int(b * 255)


if __name__ == '__main__':
    folder = sys.argv[1]
    os.makedirs(folder, exist_ok=True)
    for arg in sys.argv[2:]:
        name, _, word = arg.partition('=')
        (word_png if word else png)(os.path.join(folder, name + '.png'), colour(name), *([word] if word else []))
